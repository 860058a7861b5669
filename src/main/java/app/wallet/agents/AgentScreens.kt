/*
 * Compose screens for the device's connection list, one connection's detail with revoke, and the
 * one-time Connect Key flow, plus the background jobs those screens start. Each screen collects
 * its view model's state flow and renders from that snapshot. Each action writes a busy flag into
 * the view model's mutable state, either before launching or as the job's first step, and runs its
 * work in viewModelScope; the jobs shown here use Dispatchers.IO and write the outcome back with
 * update. Detail loading and invitation polling run in LaunchedEffect blocks keyed so that they
 * restart only when the id changes.
 */
@file:JvmName("AgentScreensKt")
@file:Suppress("UNCHECKED_CAST")

package app.wallet.agents

import ai.pridatra.hd.ConnectInvitationUi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.components.ActionButton
import app.components.SectionHeader
import app.components.ToneCard
import app.components.VpCard
import app.components.color
import app.components.palette
import app.theme.Spacing
import app.transfer.ui.Tone
import app.wallet.ActionRunnable
import app.wallet.ui2.ScreenLambda
import app.wallet2.AgentDetailUiState
import app.wallet2.AgentsUiState
import app.wallet2.AgentsViewModel
import app.wallet2.ApproveIdentity
import app.wallet2.CancelConnectKey
import app.wallet2.ConnectKeyUiState
import app.wallet2.AgentDetailViewModel
import app.wallet2.CreateConnectKey
import app.wallet2.DismissIfRevokedCoroutine
import app.wallet2.ConnectKeyViewModel
import app.wallet2.PollApprovalLambda
import app.wallet2.ReviewCardContent
import app.wallet2.RevokeConnectionCoroutine
import app.wallet2.SetConnectionIdCoroutine
import app.wallet2.SuspendLambda
import app.wallet2.RejectConnectInvitationCoroutine
import app.wallet2.WalletHeaderContent
import app.wallet2.WalletPanelContent
import app.wallet2.copy
import app.wallet2.runBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** A project card body (VpCard content lambda) as restartable content. */
@Composable
internal fun card(key: Int, body: Any) = VpCard(null, composition.ComposableLambdaKt.rememberComposableLambda(key, body, currentComposer) as Function3<Any?, Any?, Any?, Any?>)

/** agents: the header, "Create one-time Connect Key", then the device's connections (ScreenLambda kind 1). */
@Composable
fun ConnectionListScreen(vm: AgentsViewModel, back: Function0<Any?>, open: Function1<Any?, Any?>, newKey: Function0<Any?>) {
    val state = vm.stateFlow.collectAsState()
    // Loaded each time the list is shown, so an agent approved elsewhere (Connect Key, notification) appears.
    LaunchedEffect(vm) { vm.refreshAgents() }
    LazyColumn(Modifier.fillMaxSize().padding(vertical = Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.itemGap.dp)) {
        // The State holder itself, not its current value, is handed to ScreenLambda together with
        // the callbacks.
        ScreenLambda(back, newKey, state as MutableState<AgentsUiState>, open).invoke(this)
    }
}

/** agentDetail/{id}: the agent's header and granted scopes, and revoke; a revoke returns to the list. */
@Composable
fun ConnectionDetailScreen(vm: AgentDetailViewModel, id: String, back: Function0<Any?>, afterRevoke: Function0<Any?>) {
    // Keyed on id, so opening a different agent restarts the load, while recompositions with the
    // same id do not.
    LaunchedEffect(id, block = SetConnectionIdCoroutine(vm, id, null) as suspend CoroutineScope.() -> Unit)
    val ui = vm.state.collectAsState()
    val s = ui.value as AgentDetailUiState
    // Reruns whenever revoked changes, including the first value on entry; it receives afterRevoke
    // and the live state holder.
    LaunchedEffect(s.revoked, block = DismissIfRevokedCoroutine(afterRevoke, ui as MutableState<*>, null) as suspend CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.sectionGap.dp)) {
        SectionHeader("Agents", "Agent detail", null, back)
        val agent = s.agent
        // While no agent is present, the loading flag chooses between a loading message and a
        // not-found message.
        if (agent == null) {
            Text(if (s.loading) "Loading agent\u2026" else "Agent not found.", style = MaterialTheme.typography.bodyMedium,
                color = color(palette().textMuted))
        } else {
            // Each card call site passes its own group key; the second argument to
            // WalletHeaderContent selects which body it draws.
            card(-1163220301, WalletHeaderContent(agent, 0))
            card(-1163220302, WalletHeaderContent(agent, 1))
            if (!agent.revoked) {
                // The job is launched in viewModelScope, so leaving the screen does not cancel a
                // revoke in progress; the fourth argument, !s.working, is false while the revoke
                // runs.
                ActionButton(if (s.working) "Revoking\u2026" else "Revoke access", { vm.viewModelScope.launch(block = RevokeAgentJob(vm)) },
                    null, !s.working, true)
            }
        }
    }
}

/**
 * Revoke: marks the detail working, revokes at the relay and locally (RevokeConnectionCoroutine), then marks it revoked.
 * A failed revoke only clears working, so the button comes back.
 */
class RevokeAgentJob(private val vm: AgentDetailViewModel) : SuspendLambda(2) {
    /**
     * The first update is written before any IO, so the detail changes state at once; update
     * retries its transform until its compare-and-set succeeds, so concurrent changes to the state
     * are not overwritten.
     */
    override suspend fun invokeSuspend() {
        vm.mutableState.update { AgentDetailUiState.copy(it as AgentDetailUiState, false, null, true, false, 11) }
        // runCatching turns any throwable from the IO body into a failed Result, so execution
        // always reaches the final update.
        val outcome = runCatching { withContext(Dispatchers.IO) { runBody<Any?>(RevokeConnectionCoroutine(vm, null)) } }
        // Passes outcome.isSuccess in the slot the first update filled with false, so only a
        // normal return from the IO body sets that field.
        vm.mutableState.update { AgentDetailUiState.copy(it as AgentDetailUiState, false, null, false, outcome.isSuccess, 3) }
    }
}

/** Reject of a claimed Connect Key (RejectConnectInvitationCoroutine), recorded like ApproveIdentity records an approval. */
class RejectIdentity(private val identity: ConnectInvitationUi, private val viewModel: ConnectKeyViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The reject runs on Dispatchers.IO and its outcome is typed as a Result, which fold below
     * splits into two branches.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val outcome: Result<ConnectInvitationUi> = withContext(Dispatchers.IO) { runBody(RejectConnectInvitationCoroutine(null, identity, viewModel)) }
        viewModel.mutableState.update {
            val s = it as ConnectKeyUiState
            // On success it stores the returned invitation, clears the review and deciding, and
            // marks the decision completed. On failure it keeps the review, clears deciding and
            // sets the error, using a fixed text when the exception has no message.
            outcome.fold(
                onSuccess = { inv -> s.copy(invitation = inv, review = null, deciding = false, decisionCompleted = true) },
                onFailure = { e -> s.copy(error = e.message ?: "Could not reject the agent.", deciding = false) },
            )
        }
    }
}

/**
 * connectKey: create a one-time Connect Key, show it with its status and expiry, poll until an agent claims it,
 * show the claimant's identity for review, then approve, reject or cancel.
 */
@Composable
fun ConnectKeyScreen(vm: ConnectKeyViewModel, back: Function0<Any?>, onPairCode: Function1<Any?, Any?>) {
    // The whole screen is drawn from this snapshot; every button writes to vm.mutableState, and
    // the next collected value recomposes the screen.
    val s = vm.state.collectAsState().value as ConnectKeyUiState
    val inv = s.invitation
    val clipboard = LocalClipboardManager.current
    // Keyed on the invitation id rather than the object: status updates to the same invitation
    // keep one poll running, a new id restarts it, and a null id cancels it without starting
    // another.
    LaunchedEffect(inv?.invitationId) {
        if (inv != null) PollApprovalLambda(inv, vm).invoke(this)
    }
    // Every job goes to viewModelScope, so it outlives this composition.
    val start: (suspend (CoroutineScope) -> Unit) -> Unit = { job -> vm.viewModelScope.launch(block = job) }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.sectionGap.dp)) {
        SectionHeader("Agents", "Connect Key", null, back)
        // Shown above both branches whenever an error is set; every action here clears the error
        // before it starts.
        s.error?.let { ToneCard(null, Tone.DANGER, "Connect Key", it) }
        if (inv == null) {
            Text("A Connect Key lets one agent ask to connect. No signing authority is granted.",
                style = MaterialTheme.typography.bodyMedium, color = color(palette().textSecondary))
            // Sets loading before launching CreateConnectKey, so the label changes and the
            // button's fourth argument turns false on the next recomposition.
            ActionButton(if (s.loading) "Creating\u2026" else "Create Connect Key", {
                vm.mutableState.update { (it as ConnectKeyUiState).copy(loading = true, error = null) }
                start(CreateConnectKey(vm))
            }, null, !s.loading, true)
        } else {
            card(-1163220303, WalletPanelContent(inv, 0))
            val review = s.review
            // The review cards appear once a claimant review exists and stay until the decision is
            // complete; ReviewCardContent kinds 0 to 2 are separate cards, each with its own key.
            if (review != null && !s.decisionComplete) {
                card(-1163220304, ReviewCardContent(review, 0))
                card(-1163220305, ReviewCardContent(review, 1))
                card(-1163220306, ReviewCardContent(review, 2))
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp)) {
                    // Approve needs the review to allow approval and no decision in flight; Reject
                    // needs only that no decision is in flight.
                    ActionButton("Approve", {
                        vm.mutableState.update { (it as ConnectKeyUiState).copy(deciding = true, error = null) }
                        start(ApproveIdentity(inv, vm))
                    }, Modifier.weight(1f), review.approvalAllowed && !s.deciding, true)
                    ActionButton("Reject", {
                        vm.mutableState.update { (it as ConnectKeyUiState).copy(deciding = true, error = null) }
                        start(RejectIdentity(inv, vm))
                    }, Modifier.weight(1f), !s.deciding, false)
                }
            } else if (!inv.terminal && !s.decisionComplete) {
                // Before a review exists, claimed chooses between waiting for the agent's identity
                // and waiting for any agent; the key can still be copied.
                Text(if (inv.claimed) "Loading the agent's identity\u2026" else "Waiting for an agent to use this key\u2026",
                    style = MaterialTheme.typography.bodyMedium, color = color(palette().textMuted))
                ActionButton("Copy Connect Key", ActionRunnable(11, clipboard, inv), null, true, false)
            }
            // Cancel is offered while the invitation is neither terminal nor decided, and is held
            // off during a decision; otherwise Done simply calls back.
            if (!inv.terminal && !s.decisionComplete) {
                ActionButton(if (s.cancelling) "Cancelling\u2026" else "Cancel Connect Key", {
                    vm.mutableState.update { (it as ConnectKeyUiState).copy(cancelling = true, error = null) }
                    start(CancelConnectKey(inv, vm))
                }, null, !s.cancelling && !s.deciding, false)
            } else {
                ActionButton("Done", back, null, true, true)
            }
        }
        // Always shown; it passes the invitation's pairingSessionId, or an empty string when there
        // is no invitation or the id is null.
        TextButton(onClick = { onPairCode.invoke(inv?.pairingSessionId ?: "") }) { Text("Pair with a code instead") }
    }
}
