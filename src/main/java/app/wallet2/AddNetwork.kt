package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Adds a custom network off the main thread; adding is cleared whether the add succeeds or fails.
 */
class AddNetwork(
    private val viewModel: NetworksViewModel,
    private val name: String,
    private val rpcUrl: String,
    private val chainId: String,
    private val symbol: String,
    private val explorer: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome: Result<Unit> = withContext(
            Dispatchers.IO,
        ) { runBody(AddNetworkCoroutine(viewModel, name, rpcUrl, chainId, symbol, explorer, null)) }
        if (outcome.isSuccess) {
            viewModel.state.update { (it as NetworksState).let { s -> NetworksState(s.loading, s.networks, false, s.error) } }
            // Reload the network list after a successful add.
            viewModel.startLoading()
        }

        // A failure with no message falls back to generic text, and the network list is not
        // reloaded.
        outcome.exceptionOrNull()?.let { e ->

            viewModel.state.update { (it as NetworksState).let { s -> NetworksState(s.loading, s.networks, false, e.message ?: "Could not add network.") } }
        }
    }
}
