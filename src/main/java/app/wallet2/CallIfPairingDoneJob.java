/*
 * Coroutine body that reads a StateFlow of PairingUiState once and calls onReady if that value's
 * done flag is set. invoke copies the job for the given continuation, runs its body at once and
 * returns Unit.
 */
package app.wallet2;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.ResultKt;

public final class CallIfPairingDoneJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Function0 onReady;
    public final StateFlow stateFlow;

    public CallIfPairingDoneJob(Function0 onReady, StateFlow stateFlow, Continuation completion) {
        super(2, completion);
        this.onReady = onReady;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Object invoke(Object o, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) o;
        // create builds a new instance with the same onReady and stateFlow, so the receiver itself
        // is not the one run.
        CallIfPairingDoneJob job = (CallIfPairingDoneJob) create(coroutineScope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        StateFlow state = stateFlow;
        return new CallIfPairingDoneJob(onReady, state, completion);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // A single snapshot, not a collection: if done turns true later, this job does not call
        // onReady. The cast requires the flow to hold a PairingUiState.
        if (((PairingUiState) stateFlow.getValue()).done) {
            onReady.invoke();
        }

        return Unit.INSTANCE;
    }
}
