/*
 * Approves a Connect invitation on the relay, re-reads it, and folds the outcome into the
 * ConnectKeyViewModel state; both branches clear review and deciding.
 */
package app.wallet2

import ai.pridatra.hd.ConnectInvitationUi
import ai.pridatra.hd.RelayClient
import ai.pridatra.hd.WalletRelayUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class ApproveIdentity(
    private val identity: ConnectInvitationUi,
    private val viewModel: ConnectKeyViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {

        val outcome = withContext(Dispatchers.IO) {
            // Both calls share one runCatching, so a failure in either the approval or the re-read
            // reaches onFailure; the re-read runs only after the approval returns.
            runCatching {
                RelayClient.approveConnectInvitation(viewModel.getApplication(), identity.invitationId)
                WalletRelayUtils.getConnectInvitation(viewModel.getApplication(), identity.invitationId, identity.connectKey)
            }
        }
        outcome.onSuccess { invitation ->
            viewModel.mutableState.update {
                (it as ConnectKeyUiState).copy(
                    invitation = invitation, review = null, deciding = false, decisionCompleted = true,
                )
            }
        }
        // The message is fixed text; the exception's own message is not shown.
        outcome.onFailure {
            viewModel.mutableState.update {
                (it as ConnectKeyUiState).copy(
                    error = "Identity changed or approval is no longer available. Refresh before trying again.",
                    review = null,
                    deciding = false,
                )
            }
        }
    }
}
