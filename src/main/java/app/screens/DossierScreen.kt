/*
 * Renders the dossier of the payment request held by InboxDetailViewModel. It collects
 * DetailUiState, and while no dossier is present it shows only a loading or none-open note. With a
 * dossier it stacks a summary card built from five of its fields, a risk card toned by its tone,
 * up to six list sections that each appear only when their list is non-empty, and a final card of
 * its truth sections. Every list section goes through DossierSection, which wraps a
 * ListSectionContent in a titled card.
 */
package app.screens

import ai.pridatra.hd.PaymentDossier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.Note
import app.components.SectionHeader
import app.components.ToneCard
import app.components.VpCard
import app.theme.Spacing
import app.util.AppUtils
import app.wallet.ui2.WalletScreenContent
import app.wallet2.DetailUiState
import app.wallet2.ListSectionContent
import app.wallet2.InboxDetailViewModel
import app.wallet2.WalletPanelContent
import kotlinx.coroutines.flow.StateFlow

/**
 * The transaction dossier of the open payment request (route dossier): the dossier card, the risk, the evidence,
 * decision, item, agent trace, permission-risk and payment-mapping lists, and the Truth Panel.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DossierScreen(vm: InboxDetailViewModel, back: Function0<Any?>) {
    val state = (vm.stateFlow as StateFlow<Any?>).collectAsState().value as DetailUiState
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
        SectionHeader("Payment", "Transaction dossier", null, back)
        val dossier = state.detail?.dossier
        // An absent dossier ends the column early, so none of the cards below read its fields;
        // state.loading only picks which note text appears.
        if (dossier == null) {
            Note(if (state.loading) "Loading the payment request…" else "No payment request is open.")
            return@Column
        }
        // The summary card gets a new PaymentDossier built from title, status, tone, agent name
        // and source, not the whole dossier.
        VpCard(null, composition.ComposableLambdaKt.rememberComposableLambda(-1838920173, WalletPanelContent(
            PaymentDossier(dossier.title, dossier.status, dossier.tone, dossier.agentName, dossier.source), 3), currentComposer))
        ToneCard(null, AppUtils.toneForStatus(dossier.tone), dossier.riskTitle, dossier.riskBody)
        // The second argument of ListSectionContent differs per section and appears here as 0, 2,
        // 1, 3, 4, 5, so each title must stay paired with its own number rather than with its
        // position in this order.
        if (dossier.evidence.isNotEmpty()) DossierSection("Evidence", composition.ComposableLambdaKt.rememberComposableLambda(-1838920013, ListSectionContent(dossier, 0), currentComposer))
        if (dossier.decisionRows.isNotEmpty()) DossierSection("Decision", composition.ComposableLambdaKt.rememberComposableLambda(-1838919973, ListSectionContent(dossier, 2), currentComposer))
        if (dossier.itemRows.isNotEmpty()) DossierSection("Items", composition.ComposableLambdaKt.rememberComposableLambda(-1838919933, ListSectionContent(dossier, 1), currentComposer))
        if (dossier.agentSteps.isNotEmpty()) DossierSection("Agent trace", composition.ComposableLambdaKt.rememberComposableLambda(-1838919893, ListSectionContent(dossier, 3), currentComposer))
        if (dossier.permissionRiskRows.isNotEmpty()) DossierSection("Permission risk", composition.ComposableLambdaKt.rememberComposableLambda(-1838919853, ListSectionContent(dossier, 4), currentComposer))
        if (dossier.paymentMappingRows.isNotEmpty()) DossierSection("Payment mapping", composition.ComposableLambdaKt.rememberComposableLambda(-1838919813, ListSectionContent(dossier, 5), currentComposer))
        VpCard(null, composition.ComposableLambdaKt.rememberComposableLambda(-1838919773, WalletPanelContent(dossier.truthSections, 1), currentComposer))
    }
}

/** A titled dossier list on a card (WalletScreenContent kind 6: the title, then the list). */
@Composable
fun DossierSection(title: String, content: composition.ComposableLambda) {
    // The title and the caller's list lambda both go to WalletScreenContent, so one card holds the
    // heading and the list together.
    VpCard(null, composition.ComposableLambdaKt.rememberComposableLambda(-1838919600, WalletScreenContent(6, title, content), currentComposer))
}
