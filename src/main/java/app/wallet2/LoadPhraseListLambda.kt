/*
 * Loads a list of strings for a wallet and query on the IO dispatcher, with a loading flag set
 * around the call.
 */
package app.wallet2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private class LoadPhraseListLambda(
    private val walletId: String,
    private val loadingState: MutableState<Boolean>,
    private val queryState: MutableState<String?>,
    private val listState: MutableState<List<String>>,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        loadingState.value = true
        // The query is read once, before the load, so a change during the load doesn't affect this
        // result.
        val query = queryState.value
        val opensState = listState
        val listOfString = withContext(Dispatchers.IO) { loadPhraseList(walletId, query) }
        opensState.value = listOfString
        loadingState.value = false
    }
}
