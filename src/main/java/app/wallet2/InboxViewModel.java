package app.wallet2;

import android.app.Application;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class InboxViewModel extends androidx.lifecycle.AndroidViewModel {
    public final t5.I_2 uiFlow;
    public final t5.Y_2 uiState;

    public InboxViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        t5.Y_2 mutableStateFlowC = t5.N_2.c(new InboxListUiState(true, EmptyList.INSTANCE, "all"));
        this.uiState = mutableStateFlowC;
        this.uiFlow = new t5.I_2(mutableStateFlowC);
        // The first load starts from the constructor, so the list loads as soon as the view model
        // exists.
        reload();
    }

    public final void reload() {
        t5.Y_2 mutableStateFlow;
        InboxListUiState inboxListUiState;
        do {
            mutableStateFlow = this.uiState;
            inboxListUiState = (InboxListUiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.h(inboxListUiState, InboxListUiState.copy$default(inboxListUiState, true, null, null, 6)));
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadListLambda(this, null));
    }

    public final void setSearch(String str) {
        t5.Y_2 mutableStateFlow;
        InboxListUiState inboxListUiState;
        do {
            mutableStateFlow = this.uiState;
            inboxListUiState = (InboxListUiState) mutableStateFlow.getValue();
        } while (!mutableStateFlow.h(inboxListUiState, InboxListUiState.copy$default(inboxListUiState, false, null, str, 3)));
        // The search string is written before reload launches LoadListLambda, so the new load
        // starts after the state already holds it.
        reload();
    }
}
