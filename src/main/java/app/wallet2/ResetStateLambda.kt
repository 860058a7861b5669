package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class ResetStateLambda(
    private val viewModel: InboxDetailViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        // The inbox work runs on the IO dispatcher; submitting and rejected change only after it
        // returns, and a failed reject shows its message instead.
        val outcome: Result<*> = withContext(Dispatchers.IO) { runBody(RejectInboxTask(viewModel, null)) }
        viewModel.uiState.update {
            val s = it as DetailUiState
            DetailUiState(s.loading, s.detail, false, outcome.exceptionOrNull()?.let { e -> e.message ?: "Could not reject the payment request." }, s.done, outcome.isSuccess, s.txHash)
        }
    }
}
