package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Creates a Connect Key invitation off the main thread; loading is cleared on both outcomes and
 * other state fields are kept.
 */
class CreateConnectKey(
    private val viewModel: PairingViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome = withContext(Dispatchers.IO, CreateConnectKeyWork(viewModel))
        outcome.onSuccess { invitation ->
            viewModel.state.update { it.copy(loading = false, invitation = invitation) }
        }
        outcome.exceptionOrNull()?.let { e ->
            viewModel.state.update {
                it.copy(loading = false, error = e.message ?: "Could not create Connect Key.")
            }
        }
    }
}
