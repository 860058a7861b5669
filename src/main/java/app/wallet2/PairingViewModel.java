package app.wallet2;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**
 * Holds pairing state. uiState wraps the same flow, so readers see every write to state.
 */
public final class PairingViewModel extends androidx.lifecycle.AndroidViewModel {
    public final t5.Y_2 state;
    public final t5.I_2 uiState;

    public PairingViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        t5.Y_2 stateFlow = t5.N_2.c(new PairingUiState("", false, null, null, false, false));
        this.state = stateFlow;
        this.uiState = new t5.I_2(stateFlow);
    }

    public final void load() {
        t5.Y_2 mutableStateFlow = this.state;
        // Does nothing while already loading, or when StringsKt.isBlank accepts the code.
        if (((PairingUiState) mutableStateFlow.getValue()).loading || StringsKt.isBlank(((PairingUiState) mutableStateFlow.getValue()).code)) {
            return;
        }
        // Switch to loading with compare-and-set, retrying until it succeeds.
        Object value;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.h(value, PairingUiState.copy$default((PairingUiState) value, null, true, null, null, false, false, 49)));
        // The job starts only after loading is set, so a later load() returns early until that
        // flag clears.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPairingJob(this, null));
    }
}
