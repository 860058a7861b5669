package app.wallet2;

import app.callbacks.Action;
import app.callbacks.Invoker2;
import app.coroutines.SuspendBlock;
import kotlinx.coroutines.flow.StateFlow;
import app.wallet.util.WalletUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/**
 * Calls onReady if the pairing state is already done when the job runs.
 */
public final class CallIfPairingDoneJob extends SuspendBlock implements Invoker2 {

    public final Action onReady;
    public final StateFlow stateFlow;

    public CallIfPairingDoneJob(Action onReady, StateFlow stateFlow, Continuation completion) {
        super(2, completion);
        this.onReady = onReady;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invokeWith(Object o, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        CallIfPairingDoneJob job = (CallIfPairingDoneJob) create((Continuation) completion, coroutineScope);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation completion, Object scope) {
        StateFlow state = stateFlow;
        return new CallIfPairingDoneJob(onReady, state, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        WalletUtilsKt.throwIfFailure(o);
        // Reads the current value once. If it is not done, nothing happens and this job does not
        // check again.
        if (((PairingUiState) stateFlow.getValue()).done) {
            onReady.invoke();
        }

        return Unit.INSTANCE;
    }
}
