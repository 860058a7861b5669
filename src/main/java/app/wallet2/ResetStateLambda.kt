package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class ResetStateLambda(
    private val viewModel: SearchViewModel,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        // The inbox work runs on the IO dispatcher; decrypting and rejected change only after it
        // returns.
        withContext(Dispatchers.IO) { rejectInboxTask(viewModel) }
        viewModel.state.update { it.copy(decrypting = false, rejected = true) }
    }
}
