package app.wallet2

import ai.pridatra.hd.SendFormState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

private class HandleApprovalResultLambda(
    private val viewModel: TransferViewModel,
    private val snapshot: SendUiState,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val selected: SendFormState = withContext(Dispatchers.IO) { runBody(PrepareSendAction(viewModel, snapshot, null)) }
        // A result that isn't valid (busy holds the policy's verdict) means no send. The stored
        // preparation is dropped and errors are joined with "; ", so two errors give "a; b".
        if (!selected.busy) {
            viewModel.selectedAsset = null
            viewModel.uiState.update {
                (it as SendUiState).copy(
                    preparing = false,
                    error = if (selected.options.isEmpty()) {
                        "This payment can't be sent right now."
                    } else {
                        selected.options.joinToString("; ")
                    },
                )
            }
            return
        }
        viewModel.selectedAsset = selected
        viewModel.uiState.update {
            (it as SendUiState).copy(
                step = if (selected.rails.isNotEmpty()) SendStep.RISK else SendStep.CONFIRM,
                riskWarnings = selected.rails,
                riskAccepted = false,
                preparing = false,
            )
        }
        viewModel.uiState.update { (it as SendUiState).copy(feeLoading = true, networkFee = null) }
        // The fee loads in its own coroutine, so the step change doesn't wait for the estimate.
        viewModel.viewModelScope.launch {
            val text: String? = withContext(Dispatchers.IO) { runBody(EstimateFeeCoroutine(viewModel, selected, null)) }
            viewModel.uiState.update { (it as SendUiState).copy(feeLoading = false, networkFee = text) }
        }
    }
}

/** A copy with the given fields changed, in SendUiState's constructor order. */
internal fun SendUiState.copy(
    step: SendStep = this.step,
    riskWarnings: List<*> = this.riskWarnings,
    riskAccepted: Boolean = this.riskAccepted,
    preparing: Boolean = this.preparing,
    submitting: Boolean = this.submitting,
    error: String? = this.error,
    feeLoading: Boolean = this.feeLoading,
    networkFee: String? = this.networkFee,
): SendUiState = SendUiState(
    step, symbol, network, rail, sendable, recipient, amount, memo, showChainPicker, chainHint,
    riskWarnings, riskAccepted, preparing, submitting, error, txHash, done, feeLoading, networkFee,
)
