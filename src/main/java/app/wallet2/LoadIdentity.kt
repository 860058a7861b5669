/*
 * Refreshes one invitation and its identity review on the IO dispatcher, then applies the outcome
 * to the Connect Key state in a single update.
 */
package app.wallet2

import ai.pridatra.hd.ConnectInvitationUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

/** Loads the live identity review for an invitation; without it, approval is disabled. */
class LoadIdentity(
    private val identity: ConnectInvitationUi,
    private val viewModel: ConnectKeyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome: Result<Pair<ConnectInvitationUi, ConnectIdentityReviewUi?>> = withContext(
            Dispatchers.IO
        ) { runBody(RefreshConnectInvitationJob(null, identity, viewModel)) }
        // Folding inside update gives one atomic state write for both outcomes, and loading ends
        // either way.
        viewModel.mutableState.update { current ->
            (current as ConnectKeyUiState)
            // On success the review may still be null if none came back. On failure the review is
            // cleared and the current invitation is kept.
            outcome.fold(
                onSuccess = { current.copy(loading = false, invitation = it.first, review = it.second) },
                onFailure = {
                    current.copy(
                        loading = false,
                        error = "Live identity review is unavailable. Approval is disabled.",
                        review = null,
                    )
                },
            )
        }
    }
}
