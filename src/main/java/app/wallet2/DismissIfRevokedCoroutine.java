/*
 * Checks an agent-detail state held in a Compose MutableState and calls onDismiss when that state
 * reports revoked. invoke makes a fresh instance through create with the same callback and state
 * holder, runs invokeSuspend with Unit, and returns Unit whatever the result.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Calls the dismiss callback once the agent detail state is marked revoked. */
public final class DismissIfRevokedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onDismiss;
    /**
     * Read at run time, not at construction, so a revoked value stored before the coroutine runs
     * is still seen.
     */
    public final androidx.compose.runtime.MutableState stateRef;

    public DismissIfRevokedCoroutine(Function0 onDismiss, androidx.compose.runtime.MutableState stateRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onDismiss = onDismiss;
        this.stateRef = stateRef;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DismissIfRevokedCoroutine dismissIfRevokedCoroutine = (DismissIfRevokedCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        dismissIfRevokedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.stateRef;
        return new DismissIfRevokedCoroutine(this.onDismiss, mutableState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A single read: if revoked is false at this moment, the coroutine ends without calling
        // onDismiss, and nothing here reads it again.
        if (((AgentDetailUiState) this.stateRef.getValue()).revoked) {
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
