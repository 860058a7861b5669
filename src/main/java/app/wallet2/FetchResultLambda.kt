package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

private class FetchResultLambda(
    private val viewModel: WalletViewModel,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val result = withContext(Dispatchers.IO) { fetchResult(viewModel) }
        // Replaces the whole state with a new DeveloperState instead of copying fields.
        viewModel.result.update { DeveloperState(result) }
    }
}
