/*
 * Renders the agent pairing screen from the view model's UI state and sends each user action back
 * to the view model. On entry, or when a new code arrives, one effect clears a finished pairing
 * and passes the code on through SetPairingCodeJob. A second effect hands the uiState flow and
 * onDone to CallIfPairingDoneJob. The session preview cards and the approve and reject buttons
 * appear only after a session has loaded.
 */
@file:JvmName("EditorScreens")
@file:Suppress("UNCHECKED_CAST")

package app.wallet.editor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.ActionButton
import app.components.LabeledTextField
import app.components.SectionHeader
import app.components.ToneCard
import app.theme.Spacing
import app.transfer.ui.Tone
import app.wallet.agents.card
import app.wallet2.PairingUiState
import app.wallet2.CallIfPairingDoneJob
import app.wallet2.SetPairingCodeJob
import app.wallet2.VpCardSection
import app.wallet2.WalletActionHandler
import app.wallet2.PairingViewModel
import app.wallet2.PairingAction
import app.wallet2.runBody
import kotlinx.coroutines.flow.update

/**
 * pairing: the pairing code (prefilled from a scan or the Connect Key screen), the session preview from the relay
 * (agent, status, requested scopes), approve or reject; once done, onDone clears the code and returns home.
 */
@Composable
fun EditScreen(vm: PairingViewModel, code: String, back: Function0<Any?>, onDone: Function0<Any?>) {
    val s = vm.uiState.collectAsState().value as PairingUiState
    // Keyed on code, so the reset and the code hand-off run again only when a different code
    // arrives, not on every recomposition.
    LaunchedEffect(code) {
        // A pairing finished earlier leaves done set; a new visit starts from an empty state.
        vm.state.update { if ((it as PairingUiState).done) PairingUiState("", false, null, null, false, false) else it }
        runBody<Any?>(SetPairingCodeJob(code, vm, null))
    }
    // Starts again each time done changes value, so the job sees the state after every switch
    // between finished and not finished.
    LaunchedEffect(s.done) {
        runBody<Any?>(CallIfPairingDoneJob(object : Function0<Any?> { override fun invoke(): Any? = onDone.invoke() }, vm.uiState, null))
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.sectionGap.dp)) {
        SectionHeader("Agents", "Pair an agent", null, back)
        // Each edit goes to the view model's setCode, and the field shows s.code from state rather
        // than text it keeps itself.
        LabeledTextField(s.code, WalletActionHandler(1, vm, PairingViewModel::class.java, "setCode", "setCode(Ljava/lang/String;)V", 0, 0),
            "Pairing code", null, null, false, null)
        // Enabled only while not loading and the code has visible text, so a code of only spaces
        // keeps it disabled. The last flag is true only while no session is loaded.
        ActionButton(if (s.loading) "Loading\u2026" else "Load session", PairingAction(vm, 0), null,
            !s.loading && s.code.isNotBlank(), s.session == null)
        s.error?.let { ToneCard(null, Tone.DANGER, "Pairing", it) }
        // Copied into a local so that the null check smart-casts it for the cards and buttons
        // below.
        val session = s.session
        if (session != null) {
            // The two cards have distinct keys so their composition state stays apart, and the
            // same session feeds both, with kind 0 and kind 1.
            card(-1163220307, VpCardSection(session, 0))
            card(-1163220308, VpCardSection(session, 1))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp)) {
                // Approve and Reject share one rule: each is enabled only while the session is
                // pending and s.working is false.
                ActionButton("Approve", PairingAction(vm, 1), Modifier.weight(1f), session.pending && !s.working, true)
                ActionButton("Reject", PairingAction(vm, 2), Modifier.weight(1f), session.pending && !s.working, false)
            }
        }
    }
}
