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
        // Fills detailText from buildErrorText off the main thread and clears detailLoading in the
        // same update.
        val result = withContext(Dispatchers.IO) { buildErrorText(viewModel, request) }
        viewModel.uiState.update {
            it.copy(detailLoading = false, detailText = result)
        }
    }
}
