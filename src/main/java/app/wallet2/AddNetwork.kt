package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Adds a network for the given key and chain off the main thread; networkAdding is cleared whether
 * the add succeeds or fails.
 */
class AddNetwork(
    private val viewModel: WalletViewModel2,
    private val keyName: String,
    private val chainName: String,
    private val address: String,
    private val publicKey: String,
    private val signature: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome = withContext(
            Dispatchers.IO,
            AddNetworkWork(viewModel, keyName, chainName, address, publicKey, signature),
        )
        if (outcome.isSuccess) {
            viewModel.state.update { it.copy(networkAdding = false) }
            // Reload the network list after a successful add.
            viewModel.startLoading()
        }

        // A failure with no message falls back to generic text, and the network list is not
        // reloaded.
        outcome.exceptionOrNull()?.let { e ->

            viewModel.state.update { it.copy(networkAdding = false, networkError = e.message ?: "Could not add network.") }
        }
    }
}
