package app.wallet2;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class DeveloperViewModel extends androidx.lifecycle.AndroidViewModel {
    public final t5.Y_2 state;
    public final t5.I_2 stateFlow;

    public DeveloperViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        t5.Y_2 state = t5.N_2.c(new DeveloperState(null));
        this.state = state;
        this.stateFlow = new t5.I_2(state);
        // The fetch starts at construction in the view model's scope; until it updates state, info
        // stays null.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDeviceInfoLambda(this, null));
    }
}
