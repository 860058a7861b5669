/*
 * Holds the pairing screen's PairingUiState in a mutable state flow, exposed read-only as uiState.
 * load moves the state to loading and hands the rest of the work to LoadPairingJob, which is
 * launched in the view-model scope.
 */
package app.wallet2;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PairingViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableStateFlow state;
    public final StateFlow uiState;

    public PairingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(new PairingUiState("", false, null, null, false, false));
        this.state = stateFlow;
        this.uiState = FlowKt.asStateFlow(stateFlow);
    }

    public final void load() {
        MutableStateFlow mutableStateFlow = this.state;
        // Does nothing while already loading, or when StringsKt.isBlank accepts the code.
        if (((PairingUiState) mutableStateFlow.getValue()).loading || StringsKt.isBlank(((PairingUiState) mutableStateFlow.getValue()).code)) {
            return;
        }
        // Switch to loading with compare-and-set, retrying until it succeeds.
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, PairingUiState.copy((PairingUiState) value, null, true, null, null, false, false, 49)));
        // Launched after the state already shows loading, so a second load call made in the
        // meantime returns at the guard above.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPairingJob(this, null));
    }
}
