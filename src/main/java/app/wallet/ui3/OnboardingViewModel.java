package app.wallet.ui3;

import android.app.Application;

import androidx.lifecycle.W_2;

import t5.N_2;
import t5.Y_2;

public final class OnboardingViewModel extends androidx.lifecycle.AndroidViewModel {
    public final Y_2 mutableState;
    public final t5.I_2 state;

    public OnboardingViewModel(Application app) {
        super(app);
        g5.i_2.f(app, "app");
        // The starting state holds T4.x_2.a in the third slot, with false or null in every other
        // field.
        this.mutableState = N_2.c(new OnboardingUiState(false, null, T4.x_2.a, false, false, false, false));
        this.state = new t5.I_2(this.mutableState);
    }

    public final void loadWalletIfEmpty() {
        // A load starts only while the stored mnemonic is empty, so later calls after a successful
        // load do nothing.
        if (!((OnboardingUiState) this.mutableState.getValue()).mnemonic.isEmpty()) {
            return;
        }
        q5.x_2.u(W_2.i(this), null, null, new LoadMnemonicJob(this, null), 3);
    }
}
