/*
 * Loads the network list on the IO dispatcher and stores it in NetworksViewModel's state, ending
 * loading.
 */
package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class LoadNetworkList(
    private val viewModel: NetworksViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val networks: List<*> = withContext(Dispatchers.IO) { runBody(LoadNetworksCoroutine(viewModel, null)) }
        // Only loading and networks change; adding and error are carried over from the current
        // state.
        viewModel.state.update {
            (it as NetworksState).let { s -> NetworksState(false, networks, s.adding, s.error) }
        }
    }
}
