package app.wallet2;

import androidx.lifecycle.AndroidViewModel;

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

public final class NetworksViewModel extends AndroidViewModel {
    /**
     * The initial state has its first flag true and EmptyList.INSTANCE for the list.
     */
    public final MutableStateFlow state = StateFlowKt.MutableStateFlow(new NetworksState(true, EmptyList.INSTANCE, false, null));
    public final StateFlow uiState = FlowKt.asStateFlow(state);

    public NetworksViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Loading starts as soon as the view model is constructed.
        startLoading();
    }

    public final void startLoading() {
        MutableStateFlow mutableStateFlow = this.state;
        // The compare-and-set is retried until compareAndSet succeeds, so a concurrent change is never
        // overwritten. The load is launched exactly once, after the swap succeeds.
        while (true) {
            Object value = mutableStateFlow.getValue();
            NetworksState networksState = (NetworksState) value;
            if (mutableStateFlow.compareAndSet(value, NetworksState.copy(networksState, true, null, false, null, 14))) {
                BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNetworkList(this, null));
                return;
            }
        }
    }
}
