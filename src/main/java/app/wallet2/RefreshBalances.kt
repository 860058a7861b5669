package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RefreshBalances(
    private val background: Boolean,
    private val viewModel: WalletViewModel,
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // Publish the current wallet once before the refresh loop, without bumping the generation.
        if (background) viewModel.refreshBalances(error = null, background = false)
        // Runs again while another refresh was queued during this one.
        do {
            // Cleared before the load so that a request arriving during it sets the flag again and
            // forces another pass.
            viewModel.refreshQueued = false
            viewModel.state.update { WalletUiState(it.loading, true, null, it.completedRefreshCount, it.wallet, it.displayedKeys) }
            val error = withContext(
                Dispatchers.IO
            ) { runBody<Result<*>>(RefreshBalancesCoroutine(viewModel, null)) }.exceptionOrNull()
            // Every pass bumps the generation and clears refreshing, even when the load returned
            // an error.
            viewModel.refreshBalances(error = error ,background =  true )
        } while (viewModel.refreshQueued)
    }
}
