package app.wallet2;

import android.app.Application;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class AgentsViewModel extends androidx.lifecycle.AndroidViewModel {
    public final t5.Y_2 state;
    public final t5.I_2 stateFlow;

    public AgentsViewModel(Application app) {
        super(app);
        // The view model starts in the loading state with EmptyList.INSTANCE as its agents. The call below
        // starts the first load right away.
        AgentsUiState agentsUiState = new AgentsUiState(true, EmptyList.INSTANCE);
        this.state = t5.N_2.c(agentsUiState);
        this.stateFlow = new t5.I_2(this.state);
        refreshAgents();
    }

    // Marks the list as loading, keeping the current agents, then starts loading.
    public final void refreshAgents() {
        t5.Y_2 state;
        Object value;
        List list;
        // The loop retries with a fresh read whenever state.h returns false. The new state always
        // carries the agents from the latest read.
        do {
            state = this.state;
            value = state.getValue();
            list = ((AgentsUiState) value).agents;
        } while (!state.h(value, new AgentsUiState(true, list)));
        // Every refresh starts another LoadAgentsJob. Repeated calls do not cancel or merge
        // earlier loads.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadAgentsJob(this, null));
    }
}
