/*
 * Suspend body that returns whatever WalletRepository.loadWalletState yields for the view model's
 * Application, after throwOnFailure rethrows any failure passed in.
 */
package app.wallet2;

import ai.pridatra.hd.WalletRepository;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadWalletStateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WalletViewModel host;

    public LoadWalletStateCoroutine(WalletViewModel connectKeyViewModel2, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.host = connectKeyViewModel2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        WalletViewModel connectKeyViewModel2 = this.host;
        ResultKt.throwOnFailure(obj);
        // No try here, so an exception from loadWalletState leaves invokeSuspend unhandled.
        return WalletRepository.INSTANCE.loadWalletState(connectKeyViewModel2.getApplication());
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a new instance through create, so no state carries over between
        // runs, and the body runs straight away with Unit.
        return ((LoadWalletStateCoroutine) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Only the host view model is copied into the new instance.
        return new LoadWalletStateCoroutine(this.host, continuation);
    }
}
