package app.wallet2;

import android.app.Application;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AgentsViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableStateFlow state;
    public final StateFlow stateFlow;

    public AgentsViewModel(Application app) {
        super(app);
        // The view model starts in the loading state with EmptyList.INSTANCE as its agents. The call below
        // starts the first load right away.
        AgentsUiState agentsUiState = new AgentsUiState(true, EmptyList.INSTANCE);
        this.state = StateFlowKt.MutableStateFlow(agentsUiState);
        this.stateFlow = FlowKt.asStateFlow(this.state);
        refreshAgents();
    }

    // Marks the list as loading, keeping the current agents, then starts loading.
    public final void refreshAgents() {
        MutableStateFlow state;
        Object value;
        List list;
        // The loop retries with a fresh read whenever state.compareAndSet returns false. The new state always
        // carries the agents from the latest read.
        do {
            state = this.state;
            value = state.getValue();
            list = ((AgentsUiState) value).agents;
        } while (!state.compareAndSet(value, new AgentsUiState(true, list)));
        // Every refresh starts another LoadAgentsJob. Repeated calls do not cancel or merge
        // earlier loads.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAgentsJob(this, null));
    }
}
