package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class FetchItems(
    private val store: AgentListViewModel,
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val items = withContext(
            Dispatchers.IO,
            LoadActivityCoroutine(store)
        )
        // Stores the activity items and ends loading; if the load throws, loading stays set.
        store.state.update { it.copy(loading = false, items = items) }
    }
}
