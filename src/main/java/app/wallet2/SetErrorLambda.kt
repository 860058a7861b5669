package app.wallet2

import ai.pridatra.hd.SendFormState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class SetErrorLambda(
    private val viewModel: TransferViewModel,
    private val request: SendFormState,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        // Fills the network fee from the estimate off the main thread and clears feeLoading in the
        // same update.
        val result: String? = withContext(Dispatchers.IO) { runBody(EstimateFeeCoroutine(viewModel, request, null)) }
        viewModel.uiState.update {
            (it as SendUiState).copy(feeLoading = false, networkFee = result)
        }
    }
}
