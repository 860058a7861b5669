/*
 * Suspend body that asks WalletRepository to refresh balances for the view model's Application. It
 * reports the outcome as a boxed result rather than by throwing.
 */
package app.wallet2;

import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import util.Results;

public final class RefreshBalancesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the object passed to create. It is set after construction, so it is null on an
     * instance built directly through the constructor.
     */
    public Object scope;

    public final WalletViewModel viewModel;

    public RefreshBalancesCoroutine(WalletViewModel walletViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = walletViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object result;
        WalletViewModel walletViewModel = this.viewModel;
        ResultKt.throwOnFailure(obj);
        try {
            WalletRepository.INSTANCE.refreshBalances(walletViewModel.getApplication());
            // On success the result is Unit.INSTANCE; any Throwable goes through ResultKt.createFailure instead.
            result = Unit.INSTANCE;
        } catch (Throwable th) {
            // Catching Throwable covers errors as well as exceptions, so a failed refresh is
            // reported only through the failure value.
            result = ResultKt.createFailure(th);
        }
        // The result is boxed as a kotlin.Result here, as in the sibling coroutines.
        return Results.box(result);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a fresh instance via create, which stores obj as scope, then runs the body
        // with Unit.
        return ((RefreshBalancesCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        RefreshBalancesCoroutine coroutine = new RefreshBalancesCoroutine(this.viewModel, continuation);
        coroutine.scope = obj;
        return coroutine;
    }
}
