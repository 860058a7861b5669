package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class LoadListLambda(
    private val viewModel: FilterViewModel,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val result = withContext(Dispatchers.IO) { loadList(viewModel) }
        viewModel.uiState.update { it.copy(loading = false, ownerRows = result) }
    }
}
