package app.wallet2;

public final class SetConnectionIdCoroutine extends Y4.i_2 implements f5.e_2 {
    public final AgentDetailViewModel viewModel;
    public final String connectionId;

    public SetConnectionIdCoroutine(AgentDetailViewModel agentDetailViewModel, String connectionId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = agentDetailViewModel;
        this.connectionId = connectionId;
    }

    @Override
    public final Object h(Object coroutineScope, Object continuation) {
        SetConnectionIdCoroutine setConnectionIdCoroutine = (SetConnectionIdCoroutine) n((kotlin.coroutines.Continuation) continuation, (kotlinx.coroutines.CoroutineScope) coroutineScope);
        kotlin.Unit unit = S4.r_2.a;
        setConnectionIdCoroutine.q(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation n(kotlin.coroutines.Continuation continuation, Object coroutineScope) {
        return new SetConnectionIdCoroutine(this.viewModel, this.connectionId, continuation);
    }

    @Override
    public final Object q(Object result) {
        H5.d_2.m0(result);
        AgentDetailViewModel agentDetailViewModel = this.viewModel;
        String id = this.connectionId;
        // The id is stored before the state changes, so anything reading connectionId sees the new
        // id.
        agentDetailViewModel.connectionId = id;
        t5.Y_2 stateFlow = agentDetailViewModel.mutableState;
        while (true) {
            Object value = stateFlow.getValue();
            // Mask 6 keeps the second and third fields; the first becomes true and the fourth
            // false. RefreshAgentJob is launched only after the update succeeds, using the locally
            // captured id.
            if (stateFlow.h(value, AgentDetailUiState.copy((AgentDetailUiState) value, true, null, false, false, 6))) {
                q5.x_2.u(androidx.lifecycle.W_2.i(agentDetailViewModel), null, null, new RefreshAgentJob(agentDetailViewModel, id, null), 3);
                return S4.r_2.a;
            }
        }
    }
}
