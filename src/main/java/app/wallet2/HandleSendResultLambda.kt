package app.wallet2

import ai.pridatra.hd.SendFormState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class HandleSendResultLambda(
    private val viewModel: TransferViewModel,
    private val request: SendFormState,
    private val onComplete: () -> Unit,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val result = withContext(Dispatchers.IO) { sendTask(viewModel, request) }
        result.onSuccess { txHash ->
            viewModel.uiState.update { it.copy(sending = false, txHash = txHash, sent = true) }
            // onComplete runs only on success, after the state already holds sent and the hash.
            onComplete()
        }
        result.onFailure { error ->
            viewModel.uiState.update {
                // A null exception message falls back to fixed text, so error is set on every
                // failure.
                it.copy(sending = false, error = error.message ?: "The network did not accept the transaction.")
            }
        }
    }
}
