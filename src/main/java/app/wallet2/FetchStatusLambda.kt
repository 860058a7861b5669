package app.wallet2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import ai.pridatra.hd.IdentityUi
import kotlin.coroutines.Continuation

class FetchStatusLambda(
    private val viewModel: IdentityViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val result: IdentityUi = withContext(Dispatchers.IO) { runBody(LoadIdentityEffect(viewModel, null)) }
        // The identity and the saved flag change in one update, so observers never see one without the other.
        viewModel.mutableState.update { IdentityEditState(result, false) }
    }
}
