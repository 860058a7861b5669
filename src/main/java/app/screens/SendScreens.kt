/*
 * Drives the send flow from one SendUiState, whose step selects the header title, the body and the
 * buttons. Entry shows the asset picker and recipient fields, Risk shows the warnings with an
 * acceptance checkbox, Confirm shows two summary cards, and Progress shows the broadcast result.
 * Buttons call the view model through small action objects remembered per view model, so they are
 * not rebuilt on every recomposition; the confirm action also gets the hosting FragmentActivity.
 * Any error in the state shows beneath whichever step is current.
 */
package app.screens

import ai.pridatra.hd.TransferAssetOption
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import app.components.ActionButton
import app.components.LabeledTextField
import app.components.LabeledValue
import app.components.SectionHeader
import app.components.ToneCard
import app.components.ToneLabel
import app.components.VpCard
import app.components.color
import app.components.palette
import app.theme.Spacing
import app.transfer.ui.Tone
import app.wallet.ActionRunnable
import app.wallet.UiActionTask
import app.wallet2.AuthActionRunner
import app.wallet2.SendStep
import app.wallet2.SendSummaryCard
import app.wallet2.SendUiState
import app.wallet2.TransferViewModel
import app.wallet2.WalletActionHandler
import app.wallet2.WalletListContent
import kotlinx.coroutines.flow.StateFlow

/** The send flow (route "send"): asset, recipient, amount and memo; risk review; device confirmation; the result. */

@Composable
fun TransferScreen(viewModel: TransferViewModel, back: Function0<Any?>, home: Function0<Any?>, form: Function0<Any?>) {
    @Suppress("UNCHECKED_CAST")
    val state by (viewModel.uiFlow as StateFlow<SendUiState>).collectAsState()
    // The header's back goes through ActionRunnable with both the view model and back. It is
    // remembered on both, so a new back lambda builds a new handler.
    val onBack = remember(viewModel, back) { ActionRunnable(16, viewModel, back) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
        // stepTitle is an exhaustive when, so a new SendStep does not compile until it gets a
        // title there.
        SectionHeader("Send", stepTitle(state.step), null, onBack)
        SendContent(viewModel, state, home)
        SendActions(viewModel, state, form)
    }
}

private fun stepTitle(step: SendStep) = when (step) {
    SendStep.ENTRY -> "Transfer details"
    SendStep.RISK -> "Review the risk"
    SendStep.CONFIRM -> "Confirm transfer"
    SendStep.PROGRESS -> "Transfer status"
}

/** The step's body; after a broadcast, [home] leaves the flow. */
@Composable
fun SendContent(viewModel: TransferViewModel, state: SendUiState, home: Function0<Any?>) {
    when (state.step) {
        SendStep.ENTRY -> {
            AssetPickerScreen(viewModel, state)
            RecipientStep(viewModel, state)
        }
        SendStep.RISK -> RiskWarningScreen(viewModel, state)
        SendStep.CONFIRM -> {
            VpCard(null, SendSummaryCard(state, 0))
            VpCard(null, SendSummaryCard(state, 1))
        }
        SendStep.PROGRESS -> {
            VpCard(null, SendSummaryCard(state, 2))
            when {
                // submitting is checked before done, so a state with both set still shows
                // Broadcasting. With neither set, only the summary and any error appear.
                state.submitting -> ToneCard(null, Tone.PENDING, "Broadcasting", "Signing locally and sending to the network…")
                state.done -> {
                    // A missing hash leaves the body of the Sent card empty.
                    ToneCard(null, Tone.SAFE, "Sent", state.txHash ?: "")
                    ActionButton("Back to home", home, null, true, false)
                }
                else -> {}
            }
        }
    }
    // The value is read into a local so the smart cast to non-null holds for the call.
    val error = state.error
    if (error != null) ToneCard(null, Tone.DANGER, "Transfer not sent", error)
}

/** The step's buttons; [onSent] runs after a successful broadcast. */
@Composable
fun SendActions(viewModel: TransferViewModel, state: SendUiState, onSent: Function0<Any?>) {
    // busy disables the review button in Entry and both buttons in Confirm while the state is
    // preparing or submitting.
    val busy = state.preparing || state.submitting
    when (state.step) {
        SendStep.ENTRY -> ActionButton(if (state.preparing) "Checking…" else "Review transfer",
            remember(viewModel) { AuthActionRunner(viewModel, 2) }, null, !busy, true)
        SendStep.RISK -> {
            // Continue stays disabled until the checkbox sets riskAccepted; Edit transfer is
            // always enabled in this step.
            ActionButton("Continue", remember(viewModel) { AuthActionRunner(viewModel, 5) }, null, state.riskAccepted, true)
            ActionButton("Edit transfer", remember(viewModel) { AuthActionRunner(viewModel, 4) }, null, true, false)
        }
        SendStep.CONFIRM -> {
            // The cast requires the screen to be hosted by a FragmentActivity, and that activity
            // is passed to the confirm action.
            val activity = LocalContext.current as FragmentActivity
            // The action is remembered on onSent as well, so a new callback rebuilds it.
            ActionButton("Confirm and send", remember(viewModel, activity, onSent) { UiActionTask(viewModel, activity, onSent, 7) },
                null, !busy, true)
            ActionButton("Edit transfer", remember(viewModel) { AuthActionRunner(viewModel, 6) }, null, !busy, false)
        }
        // Try again appears only when the progress step has neither submitting nor done set.
        SendStep.PROGRESS -> if (!state.submitting && !state.done) {
            ActionButton("Try again", remember(viewModel) { AuthActionRunner(viewModel, 0) }, null, true, true)
        }
    }
}

/** Recipient, amount and memo (Stellar only), with the address hint. */
@Composable
fun RecipientStep(viewModel: TransferViewModel, state: SendUiState) {
    // Each handler is given one TransferViewModel setter's name and JVM signature; the three
    // handlers differ only in that setter and their last argument.
    val onRecipient = remember(viewModel) {
        WalletActionHandler(1, viewModel, TransferViewModel::class.java, "updateRecipient", "updateRecipient(Ljava/lang/String;)V", 0, 1)
    }
    val onMemo = remember(viewModel) {
        WalletActionHandler(1, viewModel, TransferViewModel::class.java, "updateMemo", "updateMemo(Ljava/lang/String;)V", 0, 2)
    }
    val onAmount = remember(viewModel) {
        WalletActionHandler(1, viewModel, TransferViewModel::class.java, "updateAmount", "updateAmount(Ljava/lang/String;)V", 0, 3)
    }
    LabeledTextField(state.recipient, onRecipient, "Recipient address", null, null, false, null)
    // A blank hint hides the network caution card entirely.
    if (state.chainHint.isNotBlank()) ToneCard(null, Tone.CAUTION, "Network", state.chainHint)
    // The label carries the chosen symbol, for example "Amount (XLM)"; the decimal keyboard type
    // only selects which on-screen keyboard appears.
    LabeledTextField(state.amount, onAmount, "Amount (${state.symbol})", null, null, false,
        KeyboardOptions(keyboardType = KeyboardType.Decimal))
    // The memo field appears only when the symbol is exactly "XLM".
    if (state.symbol == "XLM") LabeledTextField(state.memo, onMemo, "Memo (optional)", null, null, false, null)
}

/** The chosen asset, and the list of assets and networks to pick from. */
@Composable
fun AssetPickerScreen(viewModel: TransferViewModel, state: SendUiState) {
    val open = remember(viewModel) { AuthActionRunner(viewModel, 1) }
    val close = remember(viewModel) { AuthActionRunner(viewModel, 3) }
    LabeledValue("Asset", state.symbol + " · " + state.network, null)
    // With the picker closed, only the change button shows and the function returns before the
    // lists. The button is disabled while preparing.
    if (!state.showChainPicker) {
        ActionButton("Change asset", open, null, !state.preparing, false)
        return
    }
    // Once the picker is open, the first list always shows; the second list and its heading appear
    // only when viewModel.inactiveAssets is non-empty.
    VpCard(null, WalletListContent(viewModel, state, 0))
    if (viewModel.inactiveAssets.isNotEmpty()) {
        Text("Not available for sending yet", style = MaterialTheme.typography.titleSmall, color = color(palette().textSecondary))
        VpCard(null, WalletListContent(viewModel, state, 1))
    }
    ActionButton("Close", close, null, true, false)
}

/** The policy's warnings; the transfer goes on only once they are accepted. */
@Composable
fun RiskWarningScreen(viewModel: TransferViewModel, state: SendUiState) {
    ToneCard(null, Tone.CAUTION, "Check before you sign", "This transfer has risk notices.")
    VpCard(null, SendSummaryCard(state, 3))
    // Keyed on state as well, so each new SendUiState gets a fresh toggle that carries the current
    // state.
    val toggle = remember(viewModel, state) { ActionRunnable(17, viewModel, state) }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // The checkbox ignores the checked value it is given and only runs the toggle; its tick
        // follows riskAccepted in the next state.
        Checkbox(checked = state.riskAccepted, onCheckedChange = { toggle.invoke() })
        Text("I understand the risks and want to continue", style = MaterialTheme.typography.bodyMedium,
            color = color(palette().textPrimary))
    }
}

/** One asset and network of the picker; [available] marks the list of assets that can be sent. */
@Composable
fun AssetOptionCard(option: TransferAssetOption, selected: Boolean, available: Boolean, onClick: Function0<Any?>) {
    val p = palette()
    // available enables or disables the click, and selected adds a one-dp accent border.
    Surface(onClick = { onClick.invoke() }, modifier = Modifier.fillMaxWidth(), enabled = available, shape = RoundedCornerShape(12.dp),
        color = color(p.surfaceVariant), border = if (selected) BorderStroke(1.dp, color(p.accent)) else null) {
        Row(Modifier.padding(Spacing.cardPadding.dp), verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
            Column(Modifier.weight(1f)) {
                Text(option.symbol, style = MaterialTheme.typography.titleSmall, color = color(p.textPrimary))
                Text(option.chain, style = MaterialTheme.typography.bodySmall, color = color(p.textSecondary))
            }
            // Selected takes precedence, so a selected unavailable option shows only Selected. An
            // available unselected option shows no label.
            if (selected) ToneLabel("Selected", Tone.INFO, null)
            else if (!available) ToneLabel("Coming soon", Tone.PENDING, null)
        }
    }
}
