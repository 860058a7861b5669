/*
 * Loads the invitation and optional identity review for one request id and replaces the Connect
 * Key state with the result.
 */
package app.wallet2

import ai.pridatra.hd.ConnectInvitationUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class LoadConnectRequest(
    private val viewModel: ConnectKeyViewModel,
    private val requestId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome: Result<Pair<ConnectInvitationUi, ConnectIdentityReviewUi?>> = withContext(
            Dispatchers.IO
        ) { runBody(LoadConnectInvitationCoroutine(viewModel, requestId, null)) }
        // The loaded request replaces the whole state rather than updating it.
        outcome.onSuccess { loaded ->
            viewModel.mutableState.update {
                // Every flag starts false and error is cleared, so a newly loaded request never
                // inherits earlier flags or errors.
                ConnectKeyUiState(false, loaded.first, null, false, loaded.second, false, false)
            }
        }
        outcome.exceptionOrNull()?.let { e ->
            viewModel.mutableState.update {
                // On failure the invitation and review are null, so only the error is left to
                // show.
                ConnectKeyUiState(
                    false, null, e.message
                        ?: "Could not load the Agent connection request.", false, null, false, false,
                )
            }
        }
    }
}
