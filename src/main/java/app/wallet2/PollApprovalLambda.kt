/*
 * Repeatedly checks the view model's current invitation. When it is present, not terminal and not
 * already loading, it marks loading and launches a reload in the view model scope.
 */
package app.wallet2

import ai.pridatra.hd.ConnectInvitationUi
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class PollApprovalLambda(
    private val invitation: ConnectInvitationUi?,
    private val viewModel: ConnectKeyViewModel,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        while (invitation != null && !invitation.terminal && invitation.status != "approved") {
            delay(2_000)
            val loadInvitation = (viewModel.mutableState.value as ConnectKeyUiState).invitation
            // A reload sets loading true before it is launched, so a pass that finds one in flight
            // starts no second one.
            if (
                loadInvitation != null &&
                !(viewModel.mutableState.value as ConnectKeyUiState).loading &&
                !loadInvitation.terminal
            ) {
                viewModel.mutableState.update { state ->
                    (state as ConnectKeyUiState).copy(loading = true, error = null)
                }
                viewModel.viewModelScope.launch {
                    LoadIdentity(
                        loadInvitation,
                        viewModel,
                    ).invoke(this)
                }
            }
            // Each pass waits 2,000 ms plus 250 ms, about 2.25 s between checks.
            delay(250)
        }
    }
}
