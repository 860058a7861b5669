/*
 * Holds the onboarding screen state in a MutableStateFlow and exposes it through a read-only state
 * flow; loadWalletIfEmpty is the only method that starts work.
 */
package app.wallet.ui3;

import android.app.Application;


import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class OnboardingViewModel extends androidx.lifecycle.AndroidViewModel {
    public final MutableStateFlow mutableState;
    public final StateFlow state;

    public OnboardingViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // The starting state holds EmptyList.INSTANCE in the third slot, with false or null in every other
        // field.
        this.mutableState = StateFlowKt.MutableStateFlow(new OnboardingUiState(false, null, EmptyList.INSTANCE, false, false, false, false));
        // state is a read-only view of the same flow, so it shows each value set on mutableState.
        this.state = FlowKt.asStateFlow(this.mutableState);
    }

    public final void loadWalletIfEmpty() {
        // Launches a LoadMnemonicJob in the view model's scope only while the current state's
        // mnemonic is empty; once it holds any words, calls return at once.
        if (!((OnboardingUiState) this.mutableState.getValue()).mnemonic.isEmpty()) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMnemonicJob(this, null));
    }
}
