package app.wallet2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/**
 * Loads a connect request by id; on success the pair's first value becomes the invitation and its
 * second becomes the review.
 */
class LoadConnectRequest(
    private val viewModel: PairingViewModel,
    private val requestId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome = withContext(
            Dispatchers.IO
            , LoadWalletDetailCoroutine(viewModel ,requestId)
        )
        // The loaded request replaces the whole state rather than updating it.
        outcome.onSuccess { loaded ->
            viewModel.state.update {
                PairingUiState(invitation = loaded.first, review = loaded.second)
            }
        }
        outcome.exceptionOrNull()?.let { e ->
            viewModel.state.update {
                // On failure the whole state is reset to just the error, dropping any invitation
                // or review shown before.
                PairingUiState(
                    error = e.message
                        ?: "Could not load the Agent connection request.",
                )
            }
        }
    }
}
