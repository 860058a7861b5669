package app.wallet2;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;

public final class InboxDetailViewModel extends androidx.lifecycle.AndroidViewModel {
    public final t5.Y_2 uiState;
    public final t5.I_2 stateFlow;
    public String intentId;

    /**
     * Starts with empty search text and one initial DetailUiState; stateFlow is built over the
     * same state object as uiState.
     */
    public InboxDetailViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        this.intentId = "";
        t5.Y_2 state = t5.N_2.c(new DetailUiState(true, null, false, null, false, false, null));
        this.uiState = state;
        this.stateFlow = new t5.I_2(state);
    }
}
