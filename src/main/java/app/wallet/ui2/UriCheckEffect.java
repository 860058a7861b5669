/*
 * A one-shot coroutine body that takes the Context and NavigationTarget it captured and treats the
 * target as a DeepLinkAction. It reads the link's uri and checks that the context and uri are
 * non-null, then returns null. Each create call copies both fields into a fresh instance bound to
 * the given continuation.
 */
package app.wallet.ui2;

import ai.pridatra.hd.DeepLinkAction;
import ai.pridatra.hd.NavigationTarget;
import ai.pridatra.hd.WalletHelpers;

import android.content.Context;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class UriCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final NavigationTarget walletSource;

    public UriCheckEffect(Context context, NavigationTarget navigationTarget, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.walletSource = navigationTarget;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run needs its own instance so that it has its own continuation.
        return new UriCheckEffect(this.context, this.walletSource, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((UriCheckEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        // Unlike most lambdas here, invoke returns null rather than Unit.
        return null;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List list = WalletHelpers.supportedAssets;
        // walletSource must be a DeepLinkAction. Any other NavigationTarget fails here with
        // ClassCastException, before the null checks run.
        String str = ((DeepLinkAction) this.walletSource).uri;
        Intrinsics.checkNotNullParameter(this.context, "context");
        Intrinsics.checkNotNullParameter(str, "uri");
        return null;
    }
}
