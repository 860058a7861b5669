/*
 * Cancels a Connect invitation on the IO dispatcher and writes either the returned invitation or
 * an error into the view model's state, clearing cancelling in both cases.
 */
package app.wallet2

import ai.pridatra.hd.ConnectInvitationUi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class CancelConnectKey(
    private val identity: ConnectInvitationUi,
    private val viewModel: ConnectKeyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome: Result<ConnectInvitationUi> = withContext(Dispatchers.IO) { runBody(CancelConnectInvitationCoroutine(null, identity, viewModel)) }
        outcome.onSuccess { invitation ->
            viewModel.mutableState.update {
                (it as ConnectKeyUiState).copy(invitation = invitation, cancelling = false)
            }
        }
        // Falls back to fixed text when the exception has no message; the invitation already in
        // state is kept.
        outcome.exceptionOrNull()?.let { e ->
            viewModel.mutableState.update { (it as ConnectKeyUiState).copy(error = e.message ?: "Could not cancel Connect Key.", cancelling = false) }
        }
    }
}
