/*
 * View model that exposes detail-screen state as a read-only StateFlow view of its
 * MutableStateFlow. The initial DetailUiState has its first flag true and every other argument
 * null or false.
 */
package app.wallet2;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class InboxDetailViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableStateFlow uiState;
    public final StateFlow stateFlow;
    public String intentId;

    public InboxDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // intentId starts empty and is not set anywhere in this class.
        this.intentId = "";
        MutableStateFlow state = StateFlowKt.MutableStateFlow(new DetailUiState(true, null, false, null, false, false, null));
        this.uiState = state;
        this.stateFlow = FlowKt.asStateFlow(state);
    }
}
