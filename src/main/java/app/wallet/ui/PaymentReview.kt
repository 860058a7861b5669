/*
 * Builds the payment review from an InboxDetailViewModel. The screen collects vm.stateFlow as
 * DetailUiState, and two effects drive the model: one hands it the intent id, the other is given
 * close and re-runs when done or rejected changes. The card helper wraps a PaymentDetailContent
 * kind as a remembered composable lambda, so one body type draws the three detail cards. Approve
 * hands vm and the activity to ActionRunnable kind 12. Reject asks BiometricAuthenticator and
 * passes AuthStateUpdater kinds 0 and 1 as its two callbacks.
 */
package app.wallet.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.components.ActionButton
import app.components.Note
import app.components.SectionHeader
import app.components.ToneCard
import app.components.VpCard
import app.theme.Spacing
import app.transfer.ui.Tone
import app.util.AppUtils
import app.wallet.ActionRunnable
import app.wallet2.AuthStateUpdater
import app.wallet2.BiometricAuthenticator
import app.wallet2.DetailUiState
import app.wallet2.DismissIfDoneCoroutine
import app.wallet2.PaymentDetailContent
import app.wallet2.InboxDetailViewModel
import app.wallet2.SetIntentIdCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/** A first-commit card body (ColumnScope content) as a remembered composable lambda. */
@Composable
internal fun card(key: Int, block: Any): Function3<Any?, Any?, Any?, Any?> = composition.ComposableLambdaKt.rememberComposableLambda(key, block, currentComposer)

/**
 * The review of one payment request (route detail/{intentId}): loads it (locally, else from the relay), shows the
 * amount, the risk, the fields and the dossier link; approve signs and broadcasts after the device prompt, reject
 * records "rejected" after it. When the request is done or rejected, close() leaves the screen.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PaymentReviewScreen(vm: InboxDetailViewModel, intentId: String, back: Function0<Any?>, openDossier: Function0<Any?>,
                        close: Function0<Any?>) {
    // Each review starts from a fresh state for its request, so it closes only after its own approve or reject.
    remember(intentId) { vm.uiState.value = DetailUiState(true, null, false, null, false, false, null) }
    // Each emission of stateFlow recomposes the screen.
    val holder = (vm.stateFlow as StateFlow<Any?>).collectAsState()
    val state = holder.value as DetailUiState
    // The host must be a FragmentActivity; any other context type fails this cast.
    val activity = LocalContext.current as FragmentActivity
    // Keyed on intentId, so a different request restarts this effect.
    LaunchedEffect(intentId, block = SetIntentIdCoroutine(vm, intentId, null) as suspend CoroutineScope.() -> Unit)
    // Keyed on both flags. The effect gets the holder, so it can read the current state when it
    // runs.
    LaunchedEffect(state.done, state.rejected,
        block = DismissIfDoneCoroutine(close as Function0<Any?>, holder as MutableState<*>, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
        SectionHeader("Payment request", "Review payment", null, back)
        val detail = state.detail
        // Without a detail, only a loading note or an error card is shown, and return@Column skips
        // the rest. A null error falls back to "Payment request not found."
        if (detail == null) {
            if (state.loading) Note("Loading the payment request…")
            else ToneCard(null, Tone.DANGER, "Payment request", state.error ?: "Payment request not found.")
            return@Column
        }
        // Each card has its own key and PaymentDetailContent kind: 0 here, 1 after the risk card,
        // and 2 for the tappable dossier card.
        VpCard(null, card(-1190145013, PaymentDetailContent(detail, 0)))
        ToneCard(null, AppUtils.toneForStatus(detail.riskTone), detail.riskTitle, detail.riskBody)
        VpCard(null, card(-1190144973, PaymentDetailContent(detail, 1)))
        VpCard(Modifier.clickable { openDossier.invoke() }, card(-1190144933, PaymentDetailContent(detail, 2)))
        if (state.error != null) ToneCard(null, Tone.DANGER, "Not completed", state.error)
        if (state.txHash != null) ToneCard(null, Tone.SAFE, "Broadcast", state.txHash)
        // Approve and Reject share one rule: the request must be signable and not submitting, done
        // or rejected, so a finished review keeps both disabled.
        ActionButton(if (state.submitting) "Working…" else "Approve and sign", ActionRunnable(12, vm, activity), null,
            detail.signable && !state.submitting && !state.done && !state.rejected, true)
        ActionButton("Reject", {
            BiometricAuthenticator.authenticate(activity, "Reject payment", "Confirm to reject this request",
                AuthStateUpdater(vm, 0), AuthStateUpdater(vm, 1))
        }, null, detail.signable && !state.submitting && !state.done && !state.rejected, false)
    }
}
