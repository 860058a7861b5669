/*
 * Loads the activity list on the IO dispatcher and replaces the ActivityViewModel's state with it,
 * with loading set to false.
 */
package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class FetchItems(
    private val store: ActivityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
    ) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val items: List<*> = withContext(
            Dispatchers.IO,
        ) { runBody(LoadActivityCoroutine(store, null)) }
        // The state is rebuilt, not copied, so nothing from the previous state is kept.
        store.uiState.update { ActivityState(false, items) }
    }
}
