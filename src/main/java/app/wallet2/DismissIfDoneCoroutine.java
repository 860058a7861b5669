/*
 * Coroutine body that checks a Compose state holding a DetailUiState once and calls onDismiss when
 * that state is done or rejected. invoke builds a fresh instance through create and runs
 * invokeSuspend directly. Each run tests only the value present at that moment and does not wait
 * for later changes.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Calls the dismiss callback once the state is done or rejected. */
public final class DismissIfDoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onDismiss;
    public final androidx.compose.runtime.MutableState stateRef;

    public DismissIfDoneCoroutine(Function0 onDismiss, androidx.compose.runtime.MutableState stateRef, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onDismiss = onDismiss;
        this.stateRef = stateRef;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        DismissIfDoneCoroutine dismissIfDoneCoroutine = (DismissIfDoneCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is discarded, and Unit is returned instead.
        dismissIfDoneCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        androidx.compose.runtime.MutableState mutableState = this.stateRef;
        return new DismissIfDoneCoroutine(this.onDismiss, mutableState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        androidx.compose.runtime.State stateRef = this.stateRef;
        // Either flag is enough: a state with done false and rejected true also dismisses.
        if (((DetailUiState) stateRef.getValue()).done || ((DetailUiState) stateRef.getValue()).rejected) {
            this.onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
