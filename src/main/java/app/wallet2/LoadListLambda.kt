/*
 * Syncs the inbox on the IO dispatcher, then replaces the list state with the result and loading
 * false. It keeps whatever filter the state holds at update time.
 */
package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class LoadListLambda(
    private val viewModel: InboxViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val result: List<*> = withContext(Dispatchers.IO) { runBody(SyncInboxAction(viewModel, null)) }
        viewModel.uiState.update { InboxListUiState(false, result, (it as InboxListUiState).filter) }
    }
}
