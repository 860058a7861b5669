package app.wallet.ui3;

import android.app.Application;


import t5.N_2;
import t5.Y_2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class OnboardingViewModel extends androidx.lifecycle.AndroidViewModel {
    public final Y_2 mutableState;
    public final t5.I_2 state;

    public OnboardingViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // The starting state holds EmptyList.INSTANCE in the third slot, with false or null in every other
        // field.
        this.mutableState = N_2.c(new OnboardingUiState(false, null, EmptyList.INSTANCE, false, false, false, false));
        this.state = new t5.I_2(this.mutableState);
    }

    public final void loadWalletIfEmpty() {
        // A load starts only while the stored mnemonic is empty, so later calls after a successful
        // load do nothing.
        if (!((OnboardingUiState) this.mutableState.getValue()).mnemonic.isEmpty()) {
            return;
        }
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMnemonicJob(this, null));
    }
}
