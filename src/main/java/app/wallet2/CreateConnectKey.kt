/*
 * Creates a new Connect invitation on the IO dispatcher and stores either it or an error in
 * ConnectKeyViewModel's state. The copy extension below lets these tasks change a few fields of
 * ConnectKeyUiState and keep the rest.
 */
package app.wallet2

import ai.pridatra.hd.ConnectInvitationUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CreateConnectKey(
    private val viewModel: ConnectKeyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome: Result<ConnectInvitationUi> = withContext(Dispatchers.IO) { runBody(CreateConnectInvitationCoroutine(viewModel, null)) }
        // Success sets the invitation but leaves error untouched, so a message from an earlier
        // attempt stays.
        outcome.onSuccess { invitation ->
            viewModel.mutableState.update { (it as ConnectKeyUiState).copy(loading = false, invitation = invitation) }
        }
        // On failure only loading and error change, so any earlier invitation stays in state.
        outcome.exceptionOrNull()?.let { e ->
            viewModel.mutableState.update {
                (it as ConnectKeyUiState).copy(loading = false, error = e.message ?: "Could not create Connect Key.")
            }
        }
    }
}

/** A copy with the given fields changed, in ConnectKeyUiState's constructor order. */
internal fun ConnectKeyUiState.copy(
    loading: Boolean = this.loading,
    invitation: ConnectInvitationUi? = this.invitation,
    error: String? = this.error,
    cancelling: Boolean = this.cancelling,
    review: ConnectIdentityReviewUi? = this.review,
    deciding: Boolean = this.deciding,
    decisionCompleted: Boolean = this.decisionComplete,
): ConnectKeyUiState = ConnectKeyUiState(loading, invitation, error, cancelling, review, deciding, decisionCompleted)
