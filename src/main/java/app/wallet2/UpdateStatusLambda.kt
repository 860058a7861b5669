package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class UpdateStatusLambda(
    private val viewModel: SendViewModel,
    private val walletId: String,
    private val passphrase: String,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        withContext(Dispatchers.IO) { updateStatus(viewModel, walletId, passphrase) }
        // busy becomes true only once updateStatus has returned from the IO dispatcher.
        viewModel.mutableState.update { it.copy(busy = true) }
    }
}
