/*
 * Coroutine body that reads wallet status from WalletRepository and returns a Pair of the
 * backup-verified flag and the start route. invoke builds a fresh instance through create and runs
 * invokeSuspend directly; the body has no suspension points.
 */
package ai.pridatra.hd;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class WalletStateLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainComposeActivity activity;

    public WalletStateLoader(MainComposeActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object scopeArg, Object completion) {
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) scopeArg;
        return ((WalletStateLoader) create(scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new WalletStateLoader(activity, completion);
    }

    // Yields (backup verified, start route) for the startup screen.
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(result);
        WalletRepository repository = WalletRepository.INSTANCE;
        MainComposeActivity activity = this.activity;
        boolean hasWallet = repository.hasWallet(activity);
        // Short-circuit: without a wallet, isBackupVerified is not called and the flag is false.
        Boolean backupVerified = hasWallet && repository.isBackupVerified(activity);
        // The route depends only on whether a wallet exists, not on backup status.
        String startRoute = hasWallet ? "keyBackup" : "createWallet";
        return new kotlin.Pair(backupVerified, startRoute);
    }
}
