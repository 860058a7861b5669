/*
 * Coroutine body that switches AgentDetailViewModel to a new connection. It stores the id, resets
 * the detail state through a compare-and-set loop, then launches RefreshAgentJob for that id in
 * the view-model scope. invoke creates a fresh instance and runs invokeSuspend directly.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class SetConnectionIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AgentDetailViewModel viewModel;
    public final String connectionId;

    public SetConnectionIdCoroutine(AgentDetailViewModel agentDetailViewModel, String connectionId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = agentDetailViewModel;
        this.connectionId = connectionId;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        SetConnectionIdCoroutine setConnectionIdCoroutine = (SetConnectionIdCoroutine) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = Unit.INSTANCE;
        setConnectionIdCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object coroutineScope, kotlin.coroutines.Continuation continuation) {
        return new SetConnectionIdCoroutine(this.viewModel, this.connectionId, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AgentDetailViewModel agentDetailViewModel = this.viewModel;
        String id = this.connectionId;
        // Written before the state change, so a revoke started after this point uses the new id.
        agentDetailViewModel.connectionId = id;
        MutableStateFlow stateFlow = agentDetailViewModel.mutableState;
        while (true) {
            Object value = stateFlow.getValue();
            // The copy starts from the value just read. If another writer changed the flow
            // meanwhile, compareAndSet fails and the loop rebuilds the copy from the newer value.
            if (stateFlow.compareAndSet(value, AgentDetailUiState.copy((AgentDetailUiState) value, true, null, false, false, 6))) {
                // Reached only after a successful compareAndSet, and the return that follows means
                // exactly one refresh job is launched per run.
                BuildersKt.launch(ViewModelKt.getViewModelScope(agentDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshAgentJob(agentDetailViewModel, id, null));
                return Unit.INSTANCE;
            }
        }
    }
}
