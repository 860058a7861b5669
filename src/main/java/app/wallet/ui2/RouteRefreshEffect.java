/*
 * A coroutine body that refreshes view model data for the route string it captured. Each create
 * call copies the route and both view models into a new instance bound to the given continuation.
 * invoke then runs that copy's body once and returns Unit. Only the inbox, activity and asset
 * history routes trigger work; any other route returns without effect.
 */
package app.wallet.ui2;

import app.wallet2.ActivityViewModel;
import app.wallet2.InboxViewModel;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RouteRefreshEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityViewModel activityFeed;
    public final InboxViewModel inboxState;
    public final String route;

    public RouteRefreshEffect(String str, InboxViewModel inboxViewModel, ActivityViewModel activityViewModel, Continuation continuation) {
        super(2, continuation);
        this.route = str;
        this.inboxState = inboxViewModel;
        this.activityFeed = activityViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance is needed per run because a SuspendLambda carries its own continuation
        // state.
        return new RouteRefreshEffect(this.route, this.inboxState, this.activityFeed, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The receiver must be a CoroutineScope. The body is called directly and its result is
        // discarded, because it never suspends.
        RouteRefreshEffect routeRefreshEffect = (RouteRefreshEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        routeRefreshEffect.invokeSuspend(unit);
        return unit;
    }

    // Reloads the data shown on the current route.
    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure result, this rethrows it before any reload
        // starts.
        ResultKt.throwOnFailure(obj);
        String str = this.route;
        // The match is exact, so only the plain "inbox" route reloads the inbox.
        if (str.equals("inbox")) {
            this.inboxState.reload();
        }
        // The prefix test is case-sensitive. "assetHistory/BTC" refreshes the activity feed,
        // "AssetHistory/BTC" does not, and no route matches both checks.
        if (str.equals("activity") || StringsKt.startsWith(str, "assetHistory", false)) {
            this.activityFeed.refresh();
        }
        return Unit.INSTANCE;
    }
}
