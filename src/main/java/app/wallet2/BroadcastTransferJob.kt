/*
 * Submits a prepared send on the IO dispatcher and folds the outcome into the transfer screen
 * state. Success stores the transaction hash, marks the send done and then calls the completion
 * callback. Failure keeps the form as it was and shows an error.
 */
package app.wallet2

import ai.pridatra.hd.SendFormState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class BroadcastTransferJob(
    private val viewModel: TransferViewModel,
    private val request: SendFormState,
    private val onComplete: () -> Unit,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val result: Result<String> = withContext(Dispatchers.IO) { runBody(ConfirmSendAction(viewModel, request, null)) }
        result.onSuccess { txHash ->
            viewModel.uiState.update { (it as SendUiState).let { s -> SendUiState(s.step, s.symbol, s.network, s.rail, s.sendable, s.recipient, s.amount, s.memo, s.showChainPicker, s.chainHint, s.riskWarnings, s.riskAccepted, s.preparing, false, s.error, txHash, true, s.feeLoading, s.networkFee) } }
            // This runs only after the state already holds the hash and done is true, so the
            // callback sees the finished state.
            onComplete()
        }
        // On failure, txHash and done keep their previous values, and submitting is cleared here
        // as well.
        result.onFailure { error ->
            viewModel.uiState.update {
                (it as SendUiState).let { s -> SendUiState(s.step, s.symbol, s.network, s.rail, s.sendable, s.recipient, s.amount, s.memo, s.showChainPicker, s.chainHint, s.riskWarnings, s.riskAccepted, s.preparing, false, error.message ?: "The network did not accept the transaction.", s.txHash, s.done, s.feeLoading, s.networkFee) }
            }
        }
    }
}
