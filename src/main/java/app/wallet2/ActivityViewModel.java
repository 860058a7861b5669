/*
 * Keeps an ActivityState in a MutableStateFlow and exposes it read-only through state. The
 * constructor calls refresh, which sets the state's boolean flag to true while keeping the current
 * items, then launches FetchItems in the view model's scope.
 */
package app.wallet2;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;


import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Holds the activity list state and starts a load as soon as it is created.
 */
public final class ActivityViewModel extends AndroidViewModel {

    /**
     * Starts with the flag set and an empty list, so observers see that value before any items
     * exist.
     */
    public final MutableStateFlow uiState = StateFlowKt.MutableStateFlow(new ActivityState(true, EmptyList.INSTANCE));
    public final StateFlow state = FlowKt.asStateFlow(uiState);

    public ActivityViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        // Runs at the end of the constructor, after the field initializers have created uiState,
        // so refresh never sees a null flow.
        refresh();
    }

    public final void refresh() {
        MutableStateFlow flow;
        Object state;
        List items;
        // Compare-and-set retry: if another writer changes uiState between getValue and
        // compareAndSet, the loop rereads and rebuilds the state, so that update keeps its items.
        do {
            flow = uiState;
            state = flow.getValue();
            items = ((ActivityState) state).items;
            Intrinsics.checkNotNullParameter(items, "items");
        } while (!flow.compareAndSet(state, new ActivityState(true, items)));

        // Launched only after the state update, so collectors see the flag set before FetchItems
        // starts; the job is tied to the view model scope and is cancelled with it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchItems(this, null));
    }
}
