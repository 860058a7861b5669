/*
 * Runs one of several UI actions, chosen by the integer routing, on two untyped captured values.
 * Each branch casts navController and status to the types it needs, so a caller must pair each
 * routing code with matching values or the cast throws ClassCastException. The branches update
 * Compose state holders and view model state flows, navigate, launch activities, write the
 * clipboard or start coroutines in a view model's scope. Several branches replace a state flow
 * value in a compareAndSet retry loop, and some do so only when no load or submission is already
 * running.
 */
package app.wallet

import ai.pridatra.hd.ConnectInvitationUi
import ai.pridatra.hd.MainComposeActivity
import ai.pridatra.hd.QrScannerActivity
import ai.pridatra.hd.SendFormState
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.wallet2.PairingViewModel
import app.wallet2.SetPairingCodeJob
import app.wallet2.PairingUiState
import app.wallet2.DetailUiState
import app.transfer.ui.ConnectionParser
import androidx.activity.compose.ManagedActivityResultLauncher as ScanLauncher
import app.wallet2.AgentsViewModel
import app.wallet2.ConnectKeyUiState
import app.wallet2.DetailFormJob
import app.wallet2.DetailSubmitJob
import app.wallet2.InboxDetailViewModel
import app.wallet2.DisplayAsset
import app.wallet2.ConnectKeyViewModel
import app.wallet2.SendUiState
import app.wallet2.TransferViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import app.wallet2.copy
import androidx.navigation.NavHostController as NavController

// routing selects which action invoke() runs on the captured values.
class ActionRunnable(
    private val routing: Int,
    private val navController: Any?,
    private val status: Any?,
) : Function0<Unit> {
    /**
     * The codes are tested in order from 3 to 16; any other value, including 0 to 2, reaches the
     * final branch, which toggles riskAccepted.
     */
    override fun invoke() {
        if (routing == 3) {
            val easterEggStarted = status as MutableState<Boolean>
            easterEggStarted.value = true
            // The flag is set before startRelayPushIfReady runs, so it stays true whatever that
            // call does.
            val mainComposeActivity = navController as MainComposeActivity
            mainComposeActivity.startRelayPushIfReady()
        } else if (routing == 4) {
            val sendViewModel = navController as TransferViewModel
            // Both the chosen asset and the whole send state are reset before navigating, so the
            // send screen does not start from an earlier draft.
            sendViewModel.selectedAsset = null
            sendViewModel.uiState.value = SendUiState()
            val nav = status as NavController
            nav.navigate("send")
        } else if (routing == 5) {
            val context = status as Context
            val intent = Intent(context, QrScannerActivity::class.java)
            // status gives the Context for the Intent and navController gives the launcher; the
            // scan result goes to that launcher's own callback, not back here.
            val scanner = navController as ScanLauncher<Intent, *>
            scanner.launch(intent)
        } else if (routing == 6) {
            val connectKeyViewModel = navController as ConnectKeyViewModel
            val uiState = connectKeyViewModel.mutableState
            // The replacement does not depend on the value read, so the loop ends at the first
            // swap that no concurrent writer has beaten.
            while (true) {
                val current = uiState.value
                if (uiState.compareAndSet(current, ConnectKeyUiState(false, null, null, null, 127))) break
            }
            val nav = status as NavController
            nav.navigate("connectKey")
        } else if (routing == 7) {
            val viewModel = navController as AgentsViewModel
            viewModel.refreshAgents()
            val nav = status as NavController
            // Passing false as the inclusive argument keeps the agents destination itself on the
            // back stack.
            nav.popBackStack("agents", false)
        } else if (routing == 8) {
            val text = (status as ConnectionParser).key
            val onSelected = navController as (String) -> Unit
            onSelected.invoke(text)
        } else if (routing == 9) {
            val code = (status as MutableState<String>).value
            val pairingViewModel = navController as PairingViewModel
            val uiState = pairingViewModel.state
            // Ignores the tap while a pairing lookup is loading; otherwise sets loading and clears the
            // error before the job starts.
            if (!(uiState.value as PairingUiState).loading) {
                while (true) {
                    val current = uiState.value
                    // Each retry copies from the value it has just read, so concurrent changes to
                    // the fields that are not replaced are kept.
                    val updated = PairingUiState.copy(current as PairingUiState, null, true, null, null, false, false, 53)
                    if (uiState.compareAndSet(current, updated)) break
                }
                // The job gets the code read from the text state before the state change, not a
                // later edit.
                pairingViewModel.viewModelScope.launch(block = SetPairingCodeJob(code, pairingViewModel, null) as suspend CoroutineScope.() -> Unit)
            }
        } else if (routing == 10) {
            val displayAsset = status as DisplayAsset
            val symbol = displayAsset.symbol
            val name = displayAsset.chain
            (navController as (String, String) -> Unit).invoke(symbol, name)
        } else if (routing == 11) {
            val invitation = status as ConnectInvitationUi
            val clipText = AnnotatedString(invitation.connectKey)
            val clipboardManager = navController as ClipboardManager
            clipboardManager.setText(clipText)
        } else if (routing == 12) {
            val activity = status as FragmentActivity
            val detailViewModel = navController as InboxDetailViewModel
            val stateFlow = detailViewModel.uiState
            // Taps are ignored while submitting is true, and submitting is set before the job
            // starts, so a second tap cannot start a second submit job.
            if (!(stateFlow.value as DetailUiState).submitting) {
                while (true) {
                    val current = stateFlow.value
                    val updated = DetailUiState.`copy$default`(current as DetailUiState, false, null, true, null, false, false, null, 115)
                    if (stateFlow.compareAndSet(current, updated)) break
                }
                // The activity is handed to the job together with the view model.
                detailViewModel.viewModelScope.launch(block = DetailSubmitJob(detailViewModel, activity))
            }
        } else if (routing == 13) {
            val detailViewModel = navController as InboxDetailViewModel
            val form = status as SendFormState
            // This launch has no guard, so each call starts another form job.
            detailViewModel.viewModelScope.launch(block = DetailFormJob(detailViewModel, form))
        } else if (routing == 14) {
            val displayAssetHolder = status as MutableState<DisplayAsset>
            val currentSelection = navController as DisplayAsset
            displayAssetHolder.value = currentSelection
        } else if (routing == 15) {
            val phraseStateHolder = navController as MutableState<List<Any?>>
            val messageHolder = status as MutableState<String?>
            // The list is emptied before the message is set, so a reader of the message finds the
            // phrase already gone.
            phraseStateHolder.value = emptyList()
            val message = "Recovery phrase hidden."
            messageHolder.value = message
        } else if (routing == 16) {
            val sendViewModel = navController as TransferViewModel
            val action = status as () -> Unit
            // The action runs only when no submission is running.
            if (!(sendViewModel.uiState.value as SendUiState).submitting) {
                action.invoke()
            }
        } else {
            // The new flag comes from the snapshot in status, not from the flow, so a stale
            // snapshot can write back a value that is already current; update then applies it
            // atomically.
            val riskAccepted = !(status as SendUiState).riskAccepted
            (navController as TransferViewModel).uiState.update { (it as SendUiState).copy(riskAccepted = riskAccepted) }
        }
    }
}
