package app.wallet2;

import android.app.Application;

public final class DeveloperViewModel extends androidx.lifecycle.AndroidViewModel {
    public final t5.Y_2 state;
    public final t5.I_2 stateFlow;

    public DeveloperViewModel(Application application) {
        super(application);
        g5.i_2.f(application, "app");
        t5.Y_2 state = t5.N_2.c(new DeveloperState(null));
        this.state = state;
        this.stateFlow = new t5.I_2(state);
        // The fetch starts at construction in the view model's scope; until it updates state, info
        // stays null.
        q5.x_2.u(androidx.lifecycle.W_2.i(this), null, null, new FetchDeviceInfoLambda(this, null), 3);
    }
}
