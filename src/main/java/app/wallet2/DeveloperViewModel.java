/*
 * Holds developer-screen state whose only field starts null, and fills it from a device-info fetch
 * launched at construction. FetchDeviceInfoLambda writes into state, and screens read stateFlow.
 */
package app.wallet2;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class DeveloperViewModel extends androidx.lifecycle.AndroidViewModel {
    /**
     * Writable source. FetchDeviceInfoLambda replaces its value with a new DeveloperState.
     */
    public final MutableStateFlow state;
    /**
     * Read-only view over the same flow, for observers.
     */
    public final StateFlow stateFlow;

    public DeveloperViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        MutableStateFlow state = StateFlowKt.MutableStateFlow(new DeveloperState(null));
        this.state = state;
        this.stateFlow = FlowKt.asStateFlow(state);
        // The fetch starts at construction in the view model's scope; until it updates state, info
        // stays null.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchDeviceInfoLambda(this, null));
    }
}
