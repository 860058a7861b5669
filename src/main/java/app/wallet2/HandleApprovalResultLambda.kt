package app.wallet2

import ai.pridatra.hd.SendFormState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private class HandleApprovalResultLambda(
    private val viewModel: TransferViewModel,
    private val snapshot: SendUiState,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val selected: SendFormState = withContext(Dispatchers.IO) { prepareSend(viewModel, snapshot) }
        // A result that isn't busy means no send. The stored preparation is dropped and errors are
        // joined with "; ", so two errors give "a; b".
        if (!selected.busy) {
            viewModel.preparedSend = null
            viewModel.uiState.update {
                it.copy(
                    preparing = false,
                    error = if (selected.errors.isEmpty()) {
                        "This payment can't be sent right now."
                    } else {
                        selected.errors.joinToString("; ")
                    },
                )
            }
            return
        }
        viewModel.preparedSend = selected
        viewModel.uiState.update {
            it.copy(
                step = if (selected.warnings.isNotEmpty()) SendStep.RISK else SendStep.CONFIRM,
                warnings = selected.warnings,
                riskAcknowledged = false,
                preparing = false,
            )
        }
        viewModel.uiState.update { it.copy(detailLoading = true, detailText = null) }
        // Detail text loads in its own coroutine, so the step change doesn't wait for
        // buildErrorText.
        viewModel.viewModelScope.launch {
            val text = withContext(Dispatchers.IO) { buildErrorText(viewModel, selected) }
            viewModel.uiState.update { it.copy(detailLoading = false, detailText = text) }
        }
    }
}
