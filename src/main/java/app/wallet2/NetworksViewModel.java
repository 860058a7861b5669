package app.wallet2;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

public final class NetworksViewModel extends AndroidViewModel {
    /**
     * The initial state has its first flag true and T4.x_2.a for the list.
     */
    public final t5.Y_2 state = t5.N_2.c(new NetworksState(true, T4.x_2.a, false, null));
    public final t5.I_2 uiState = new t5.I_2(state);

    public NetworksViewModel(Application application) {
        super(application);
        g5.i_2.f(application, "app");
        // Loading starts as soon as the view model is constructed.
        startLoading();
    }

    public final void startLoading() {
        t5.Y_2 mutableStateFlow = this.state;
        // The compare-and-set is retried until h succeeds, so a concurrent change is never
        // overwritten. The load is launched exactly once, after the swap succeeds.
        while (true) {
            Object value = mutableStateFlow.getValue();
            NetworksState networksState = (NetworksState) value;
            if (mutableStateFlow.h(value, NetworksState.copy(networksState, true, null, false, null, 14))) {
                q5.x_2.u(androidx.lifecycle.W_2.i(this), null, null, new LoadNetworkList(this, null), 3);
                return;
            }
        }
    }
}
