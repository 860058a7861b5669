package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadNetworkList(
    private val viewModel: WalletViewModel2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        // The result is stored as returned; if the work throws, networksLoading stays set.
        val networks = withContext(Dispatchers.IO, LoadNetworksWork(viewModel))
        viewModel.state.update {
            it.copy(networksLoading = false, networks = networks)
        }
    }
}
