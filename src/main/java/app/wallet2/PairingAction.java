/*
 * Zero-argument callback bound to a PairingViewModel, whose kind picks the action: 0 calls load, 1
 * approves the current session and any other value rejects. Approve and reject both update the
 * state through a compareAndSet retry loop that writes a copy of the current PairingUiState. After
 * the swap succeeds they launch ApproveRequestJob or RejectRequestJob in the view model scope; the
 * launch happens only then.
 */
package app.wallet2;

import ai.pridatra.hd.PairingUi;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PairingAction implements Function0 {
    public final PairingViewModel viewModel;

    public final int kind;

    public PairingAction(PairingViewModel pairingViewModel, int kind) {
        this.kind = kind;
        this.viewModel = pairingViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.load();
                return Unit.INSTANCE;
            case 1:
                PairingViewModel pairingViewModel = this.viewModel;
                MutableStateFlow mutableStateFlow = pairingViewModel.state;
                PairingUi pairingUi = ((PairingUiState) mutableStateFlow.getValue()).session;
                // Approve does nothing when there is no session or the state is already working;
                // the session read here is the one passed to ApproveRequestJob.
                if (pairingUi != null && !((PairingUiState) mutableStateFlow.getValue()).working) {
                    while (true) {
                        Object value = mutableStateFlow.getValue();
                        PairingUiState pairingUiState = (PairingUiState) value;
                        if (mutableStateFlow.compareAndSet(value, PairingUiState.copy(pairingUiState, null, false, null, null, true, false, 39))) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(pairingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ApproveRequestJob(pairingViewModel, pairingUi, null));
                            break;
                        }
                    }
                }
                // Unit.INSTANCE is returned whether or not a job was launched.
                return Unit.INSTANCE;
            default:
                PairingViewModel pairingViewModel2 = this.viewModel;
                MutableStateFlow mutableStateFlow2 = pairingViewModel2.state;
                // Reject needs no session, only that the state is not already working.
                if (!((PairingUiState) mutableStateFlow2.getValue()).working) {
                    while (true) {
                        Object value2 = mutableStateFlow2.getValue();
                        PairingUiState pairingUiState2 = (PairingUiState) value2;
                        if (mutableStateFlow2.compareAndSet(value2, PairingUiState.copy(pairingUiState2, null, false, null, null, true, false, 39))) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(pairingViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RejectRequestJob(pairingViewModel2, null));
                            break;
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
