/*
 * Implements two authentication callbacks of InboxDetailViewModel as one Function0, with kind
 * choosing which one runs. Both update the model's uiState through compare-and-set retry loops
 * over DetailUiState.copy$default, so a concurrent writer is never overwritten with a stale
 * snapshot. Kind 0 marks the submission and launches ResetStateLambda in the view-model scope, and
 * any other kind records the cancellation message.
 */
package app.wallet2;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

/** Authentication callbacks: kind 0 starts the submission, any other kind records a cancelled authentication. */
public final class AuthStateUpdater implements Function0 {
    public final int kind;
    public final InboxDetailViewModel viewModel;

    public AuthStateUpdater(InboxDetailViewModel inboxDetailViewModel, int kind) {
        this.kind = kind;
        this.viewModel = inboxDetailViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                InboxDetailViewModel inboxDetailViewModel = this.viewModel;
                MutableStateFlow stateFlow = inboxDetailViewModel.uiState;
                // If a submission is already in progress the callback does nothing, so repeated
                // calls do not launch a second ResetStateLambda.
                if (!((DetailUiState) stateFlow.getValue()).submitting) {
                    Object value;
                    while (!stateFlow.compareAndSet(value = stateFlow.getValue(), DetailUiState.copy$default((DetailUiState) value, false, null, true, null, false, false, null, 115))) {
                        // retry until the update is applied
                    }
                    // Launched only after the compare-and-set loop has succeeded, so the job
                    // starts once the flow already shows the new state.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(inboxDetailViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResetStateLambda(inboxDetailViewModel, null));
                }
                return Unit.INSTANCE;
            default:
                InboxDetailViewModel searchViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow;
                Object current;
                // Rereads the current value on each pass. If another writer changed the flow in
                // between, compareAndSet fails and the copy is rebuilt from the newer value.
                do {
                    mutableStateFlow = searchViewModel2.uiState;
                } while (!mutableStateFlow.compareAndSet(current = mutableStateFlow.getValue(), DetailUiState.copy$default((DetailUiState) current, false, null, false, "Authentication was cancelled.", false, false, null, 115)));
                return Unit.INSTANCE;
        }
    }
}
