package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class FetchStatusLambda(
    private val viewModel: SendViewModel,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val result = withContext(Dispatchers.IO) { fetchStatusTask(viewModel) }
        // Text and busy change in one update, so observers never see one without the other.
        viewModel.mutableState.update { it.copy(text = result, busy = false) }
    }
}
