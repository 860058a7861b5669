/*
 * Runs one of several send-flow actions on a TransferViewModel, so a single Function0 class can
 * serve as many UI callbacks. The kind fixed at construction picks the branch in invoke. Most
 * branches read the view model's uiState flow of SendUiState and write back a copy through a
 * compare-and-set loop, so a value set by a concurrent writer is re-read and rebuilt rather than
 * overwritten. Kinds 4 and 6 delegate to advanceStep instead, and kind 2 can also launch a
 * coroutine in the view model's scope.
 */
package app.wallet2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.StringUtil;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AuthActionRunner implements Function0<Object> {
    /**
     * Selects the branch of invoke: values 0 through 6 each have a case, and any other value falls
     * through to the cancellation branch.
     */
    public final int kind;
    public final TransferViewModel viewModel;

    public AuthActionRunner(TransferViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow stateFlow;
        Object state;
        switch (this.kind) {
            case 0: {
                // Nothing changes while a submission is in flight; otherwise the step is set back
                // to CONFIRM.
                MutableStateFlow uiStateFlow = this.viewModel.uiState;
                if (!((SendUiState) uiStateFlow.getValue()).submitting) {
                    Object latest;
                    // Retry the compare-and-set until the state update sticks.
                    while (!uiStateFlow.compareAndSet(latest = uiStateFlow.getValue(), SendUiState.copy((SendUiState) latest, SendStep.CONFIRM, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, 507902))) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 1:
                // Same retry as the loop in kind 0, written as a do-while: read the value, build a
                // copy from that exact snapshot, and try again if another writer changed the flow
                // in between.
                do {
                    stateFlow = this.viewModel.uiState;
                    state = stateFlow.getValue();
                } while (!stateFlow.compareAndSet(state, SendUiState.copy((SendUiState) state, null, null, null, null, false, null, null, null, true, null, null, false, false, false, null, null, false, false, null, 524031)));
                return Unit.INSTANCE;
            case 2: {
                TransferViewModel viewModel2 = this.viewModel;
                MutableStateFlow uiStateFlow = viewModel2.uiState;
                SendUiState currentState = (SendUiState) uiStateFlow.getValue();
                // Does nothing while a prepare or submit is already running, so repeated taps
                // cannot start a second approval coroutine.
                if (!currentState.preparing && !currentState.submitting) {
                    // When the asset cannot be sent, only a notice is stored and no coroutine
                    // starts; the notice is built from the state's symbol and network joined by "
                    // on ", followed by the fixed under-development sentence.
                    if (!currentState.sendable) {
                        Object latest;
                        SendUiState sendUiState;
                        do {
                            latest = uiStateFlow.getValue();
                            sendUiState = (SendUiState) latest;
                        } while (!uiStateFlow.compareAndSet(latest, SendUiState.copy(sendUiState, null, null, null, null, false, null, null, null, false, null, null, false, false, false, StringUtil.appendAndFinish(StringUtil.builderOf(sendUiState.symbol, " on "), sendUiState.network, " \u2014 Feature is under development."), null, false, false, null, 507903)));
                        return Unit.INSTANCE;
                    }
                    Object latestState;
                    // This copy is committed before the launch below, so the flow already holds
                    // the updated value when the coroutine starts.
                    while (!uiStateFlow.compareAndSet(latestState = uiStateFlow.getValue(), SendUiState.copy((SendUiState) latestState, null, null, null, null, false, null, null, null, false, null, null, false, true, false, null, null, false, false, null, 503807))) {
                    }
                    // The coroutine receives currentState, the snapshot read before the
                    // compare-and-set above, not the copy just written; it runs in viewModelScope,
                    // so clearing the view model cancels it.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HandleApprovalResultLambda(viewModel2, currentState, null));
                }
                return Unit.INSTANCE;
            }
            // Retries until the compare-and-set succeeds, then returns; the copy arguments match
            // kind 1 except that kind 1 passes true in the position where this passes false.
            case 3: {
                TransferViewModel viewModel3 = this.viewModel;
                while (true) {
                    MutableStateFlow uiStateFlow = viewModel3.uiState;
                    Object latest = uiStateFlow.getValue();
                    SendUiState sendUiState = (SendUiState) latest;
                    if (uiStateFlow.compareAndSet(latest, SendUiState.copy(sendUiState, null, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, 524031))) {
                        return Unit.INSTANCE;
                    }
                }
            }
            // Kinds 4 and 6 behave the same; the rules for which step comes next live in
            // advanceStep.
            case 4:
                this.viewModel.advanceStep();
                return Unit.INSTANCE;
            case 5: {
                MutableStateFlow uiStateFlow = this.viewModel.uiState;
                SendUiState currentState = (SendUiState) uiStateFlow.getValue();
                // Moves to CONFIRM only from the RISK step and only once the risk has been
                // accepted; in any other state the flow is left untouched.
                if (currentState.step == SendStep.RISK && currentState.riskAccepted) {
                    Object latest;
                    while (!uiStateFlow.compareAndSet(latest = uiStateFlow.getValue(), SendUiState.copy((SendUiState) latest, SendStep.CONFIRM, null, null, null, false, null, null, null, false, null, null, false, false, false, null, null, false, false, null, 507902))) {
                    }
                }
                return Unit.INSTANCE;
            }
            case 6:
                this.viewModel.advanceStep();
                return Unit.INSTANCE;
            // Any kind outside 0 to 6 ends here: the flow goes back to CONFIRM with the
            // cancellation message, retried until the compare-and-set sticks.
            default: {
                TransferViewModel viewModel4 = this.viewModel;
                while (true) {
                    MutableStateFlow uiStateFlow = viewModel4.uiState;
                    Object latest = uiStateFlow.getValue();
                    SendUiState sendUiState = (SendUiState) latest;
                    if (uiStateFlow.compareAndSet(latest, SendUiState.copy(sendUiState, SendStep.CONFIRM, null, null, null, false, null, null, null, false, null, null, false, false, false, "Authentication was cancelled.", null, false, false, null, 499710))) {
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
