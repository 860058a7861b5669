package app.wallet2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import kotlin.jvm.internal.Intrinsics;

/** ViewModel for the agent-detail screen. */
public final class AgentDetailViewModel extends AndroidViewModel {
    public String connectionId;
    public final t5.Y_2 mutableState;
    public final t5.I_2 state;

    public AgentDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Stays empty until SetConnectionIdCoroutine stores an id. The revoke coroutine reads it
        // at run time.
        this.connectionId = "";
        t5.Y_2 flow = t5.N_2.c(new AgentDetailUiState(true, null, false, false));
        this.mutableState = flow;
        this.state = new t5.I_2(flow);
    }
}
