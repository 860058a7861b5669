/*
 * Holds the agent-detail screen's state in a mutable state flow, exposed read-only as state,
 * together with the current connection id. SetConnectionIdCoroutine sets the id and updates the
 * flow, and RevokeConnectionCoroutine reads the id to find the connection.
 */
package app.wallet2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/** ViewModel for the agent-detail screen. */
public final class AgentDetailViewModel extends AndroidViewModel {
    public String connectionId;
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public AgentDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Empty until SetConnectionIdCoroutine assigns it, so a revoke run before that looks up
        // the empty id.
        this.connectionId = "";
        MutableStateFlow flow = StateFlowKt.MutableStateFlow(new AgentDetailUiState(true, null, false, false));
        this.mutableState = flow;
        this.state = FlowKt.asStateFlow(flow);
    }
}
