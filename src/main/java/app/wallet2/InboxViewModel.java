/*
 * Keeps the inbox list state in a flow and reloads it through LoadListLambda. Each reload first
 * swaps in a copy with the first flag set to true, then launches the load in the view model's
 * scope. setSearch stores the new search text before calling reload, so the order is text, then
 * flag, then launch.
 */
package app.wallet2;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class InboxViewModel extends androidx.lifecycle.AndroidViewModel {
    public final StateFlow uiFlow;
    public final MutableStateFlow uiState;

    public InboxViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Starts with the first flag true, an empty list, and "all" in the third field, the one
        // setSearch writes.
        MutableStateFlow mutableStateFlowC = StateFlowKt.MutableStateFlow(new InboxListUiState(true, EmptyList.INSTANCE, "all"));
        this.uiState = mutableStateFlowC;
        this.uiFlow = FlowKt.asStateFlow(mutableStateFlowC);
        // The first load starts from the constructor, so the list loads as soon as the view model
        // exists.
        reload();
    }

    public final void reload() {
        MutableStateFlow mutableStateFlow;
        InboxListUiState inboxListUiState;
        // Read, then compareAndSet, retried: if another thread changes the value between getValue
        // and compareAndSet, the loop rereads and tries again, so the copy keeps that change.
        do {
            mutableStateFlow = this.uiState;
            inboxListUiState = (InboxListUiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(inboxListUiState, InboxListUiState.copy$default(inboxListUiState, true, null, null, 6)));
        // Launched only after the copy is stored, so the load starts with the first flag already
        // true.
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadListLambda(this, null));
    }

    public final void setSearch(String str) {
        MutableStateFlow mutableStateFlow;
        InboxListUiState inboxListUiState;
        do {
            mutableStateFlow = this.uiState;
            inboxListUiState = (InboxListUiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(inboxListUiState, InboxListUiState.copy$default(inboxListUiState, false, null, str, 3)));
        // The search string is written before reload launches LoadListLambda, so the new load
        // starts after the state already holds it.
        reload();
    }
}
