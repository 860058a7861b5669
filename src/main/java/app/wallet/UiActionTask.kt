/*
 * Runs one of several UI actions, chosen by routing, on three untyped captured values, each cast
 * to the type its branch expects. Most branches refresh view model data, navigate or pop the back
 * stack, clear Compose state, copy to the clipboard or launch a coroutine. Routing 7 is the send
 * confirmation: it updates the send state flow, then asks for biometric authentication with a new
 * UiActionTask of routing 8 as the success action. That routing reaches the final branch, which
 * starts the broadcast job, so the broadcast runs only after the confirmation path passes.
 */
package app.wallet

import ai.pridatra.hd.SendFormState
import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.transfer.ui.SnackbarState
import app.wallet2.AgentsViewModel
import app.wallet2.AuthActionRunner
import app.wallet2.BiometricAuthenticator
import app.wallet2.WalletViewModel
import app.wallet2.BroadcastTransferJob
import app.wallet2.FetchStatusLambda
import app.wallet2.InboxViewModel
import app.wallet2.IdentityViewModel
import app.wallet2.SendStep
import app.wallet2.TransferViewModel
import app.wallet2.SendUiState
import app.wallet2.copy
import app.wallet2.UpdateStatusLambda
import androidx.work.Logger
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import androidx.navigation.NavHostController as NavController

// routing selects which action invoke() runs on the captured values.
class UiActionTask(
    private val owner: Any?,
    private val navController: Any?,
    private val status: Any?,
    private val routing: Int,
) : Function0<Unit> {
    /**
     * The codes are tested from 0 to 7; any other value reaches the final branch, which expects a
     * TransferViewModel, a SendFormState and a callback.
     */
    override fun invoke() {
        if (routing == 0) {
            val registered = owner as Ref.BooleanRef
            // The callback is unregistered only while the shared flag is true; this branch reads
            // the flag but never changes it.
            if (registered.element) {
                Logger.get().debug(Logger.tagWithPrefix("WorkConstraintsTracker"), "NetworkRequestConstraintController unregister callback")
                val connectivityManager = navController as ConnectivityManager
                val networkCallback = status as ConnectivityManager.NetworkCallback
                connectivityManager.unregisterNetworkCallback(networkCallback)
            }
        } else if (routing == 1) {
            (status as MutableState<String>).value = ""
            val agentsViewModel = owner as AgentsViewModel
            agentsViewModel.refreshAgents()
            val nav = navController as NavController
            nav.popBackStack("home", false)
        } else if (routing == 2) {
            val identityViewModel = owner as IdentityViewModel
            // The status fetch is launched and not awaited, so it can still be running after the
            // refresh starts and the screen is popped.
            identityViewModel.viewModelScope.launch(block = FetchStatusLambda(identityViewModel))
            val walletViewModel = navController as WalletViewModel
            walletViewModel.startRefresh(false)
            val nav = status as NavController
            nav.popBackStack()
        } else if (routing == 3) {
            val inboxViewModel = owner as InboxViewModel
            inboxViewModel.reload()
            val refreshModal = navController as WalletViewModel
            refreshModal.startRefresh(false)
            val nav = status as NavController
            nav.popBackStack("inbox", false)
        } else if (routing == 4) {
            // Both texts are read at tap time and passed by value to the update coroutine.
            val nickname = (navController as MutableState<String>).value
            val avatar = (status as MutableState<String>).value
            val viewModel = owner as IdentityViewModel
            viewModel.viewModelScope.launch(block = UpdateStatusLambda(viewModel, nickname, avatar))
        } else if (routing == 5) {
            val address = owner as String?
            if (address != null) {
                val clipText = AnnotatedString(address)
                val clipboardManager = navController as ClipboardManager
                clipboardManager.setText(clipText)
                SnackbarState.show(status as SnackbarState, "Copied", "Address copied to clipboard.")
            }
        } else if (routing == 6) {
            val currentSelectionHolder = owner as MutableState<List<Any?>>
            val progressState = navController as MutableState<Boolean>
            val errorMessage = status as MutableState<String?>
            // All three holders are reset together, so the screen leaves its in-progress state and
            // shows the failure message.
            currentSelectionHolder.value = emptyList()
            progressState.value = false
            val message = "Authentication was cancelled or failed."
            errorMessage.value = message
        } else if (routing == 7) {
            val activity = navController as FragmentActivity
            val sendViewModel = owner as TransferViewModel
            val onSent = status as () -> Unit
            val state = sendViewModel.uiState
            val stateValue = state.value as SendUiState
            // Nothing happens while a submission is running or when the step is not CONFIRM.
            if (!stateValue.submitting) {
                if (stateValue.step == SendStep.CONFIRM) {
                    val selectedAsset = sendViewModel.selectedAsset
                    // A missing asset, or one whose busy is false, sends the user back to ENTRY
                    // with an error and no authentication.
                    if (selectedAsset != null && selectedAsset.busy) {
                        // For example, one risk warning with riskAccepted false moves to RISK and
                        // stops; with no warnings, or with the warning accepted, the flow goes on
                        // to PROGRESS.
                        if (!stateValue.riskWarnings.isEmpty() && !stateValue.riskAccepted) {
                            while (true) {
                                val current = state.value
                                val updated = (current as SendUiState).copy(step = SendStep.RISK, error = "Please acknowledge the risk notice first.")
                                if (state.compareAndSet(current, updated)) break
                            }
                        } else {
                            while (true) {
                                val current = state.value
                                // submitting is set before authentication, so further taps fail
                                // the check above until the state changes again.
                                val updated = (current as SendUiState).copy(step = SendStep.PROGRESS, submitting = true, error = null)
                                if (state.compareAndSet(current, updated)) break
                            }
                            // The title uses the symbol from the snapshot taken before the state
                            // update.
                            val title = "Send " + stateValue.symbol
                            val subtitle = "Confirm to sign locally and broadcast"
                            // selectedAsset goes into the navController slot, which the routing-8
                            // branch reads as the form.
                            val sendActionRunnable = UiActionTask(sendViewModel, selectedAsset, onSent, 8)
                            BiometricAuthenticator.authenticate(activity, title, subtitle, sendActionRunnable, AuthActionRunner(sendViewModel, 7))
                        }
                    } else {
                        while (true) {
                            val current = state.value
                            val updated = (current as SendUiState).copy(step = SendStep.ENTRY, error = "Please review the transfer again.")
                            if (state.compareAndSet(current, updated)) break
                        }
                    }
                }
            }
        } else {
            val sendViewModel = owner as TransferViewModel
            val form = navController as SendFormState
            val onSent = status as () -> Unit
            // The job receives the form and the onSent callback; nothing here waits for it to
            // finish.
            sendViewModel.viewModelScope.launch(block = BroadcastTransferJob(sendViewModel, form, onSent))
        }
    }
}
