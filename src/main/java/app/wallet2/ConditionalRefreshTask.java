/*
 * Runs as a coroutine body that calls a refresh action only when the IdentityEditState held in a
 * Compose MutableState has saved set to true. invoke builds a fresh copy through create and runs
 * it at once. Nothing in invokeSuspend suspends, so it finishes in that first call and returns
 * Unit.INSTANCE.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ConditionalRefreshTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public ConditionalRefreshTask(Function0 action, androidx.compose.runtime.MutableState mutableState, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.onRefresh = action;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        return ((ConditionalRefreshTask) create(coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
        // The copy gets the same onRefresh and state references, so every copy reads the live
        // state rather than a snapshot taken at construction.
        return new ConditionalRefreshTask(this.onRefresh, this.state, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The state is read when invokeSuspend runs, so a save that completes before then still triggers the
        // refresh.
        if (((IdentityEditState) this.state.getValue()).saved) {
            this.onRefresh.invoke();
        }
        return Unit.INSTANCE;
    }

    public final Function0 onRefresh;
    public final androidx.compose.runtime.MutableState state;
}
