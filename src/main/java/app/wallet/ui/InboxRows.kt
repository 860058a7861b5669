/*
 * Lays out inbox and dossier rows from ready-made UI models and holds no state of its own.
 * InboxRow and DossierRow both pass their model's tone through AppUtils.toneForStatus, so a given
 * tone value maps to the same Tone in both rows. In InboxRow the whole surface is the tap target
 * for onClick.
 */
package app.wallet.ui

import ai.pridatra.hd.DossierRowUi
import ai.pridatra.hd.InboxItem
import ai.pridatra.hd.TraceStepUi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.components.ThreeLineRow
import app.components.ToneLabel
import app.components.color
import app.components.palette
import app.components.real
import app.components.toneColor
import app.theme.Spacing
import app.util.AppUtils

/** The inbox's and the dossier's rows: a payment request, a decision/permission/mapping row, an agent trace step. */

/** One payment request of the inbox: title and status, amount, payee and network; a tap opens its review. */
@Composable
fun InboxRow(item: InboxItem, onClick: Function0<Any?>, modifier: Modifier?) {
    val p = palette()
    // The whole card is the click target, and onClick's return value is ignored.
    Surface(onClick = { onClick.invoke() }, modifier = real(modifier).fillMaxWidth(), shape = RoundedCornerShape(16.dp),
        color = MaterialTheme.colorScheme.surface) {
        Column(Modifier.padding(Spacing.cardPadding.dp), verticalArrangement = Arrangement.spacedBy(Spacing.titleGap.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp)) {
                // The weight plus a single ellipsised line lets a long title shrink instead of
                // pushing the state pill off the row.
                Text(item.title, Modifier.weight(1f), style = MaterialTheme.typography.titleSmall, color = color(p.textPrimary),
                    maxLines = 1, overflow = TextOverflow.Ellipsis)
                ToneLabel(item.stateLabel, AppUtils.toneForStatus(item.tone), null)
            }
            // Amount and asset are joined by a space, so "12.5" and "X" read "12.5 X".
            Text(item.amount + " " + item.asset, style = MaterialTheme.typography.titleMedium, color = color(p.money))
            // Payee and network share one line, for example "A · B", cut short with an ellipsis.
            Text(item.payee + " · " + item.network, style = MaterialTheme.typography.bodySmall, color = color(p.textMuted),
                maxLines = 1, overflow = TextOverflow.Ellipsis)
            // Only expired items get this fourth line.
            if (item.expired) Text("Expired", style = MaterialTheme.typography.bodySmall, color = color(p.dangerSoft))
        }
    }
}

/** A dossier row: label and value (the value in the row's tone), the detail below. */
@Composable
fun DossierRow(row: DossierRowUi) {
    val p = palette()
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Spacing.titleGap.dp)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
            Text(row.label, style = MaterialTheme.typography.bodyMedium, color = color(p.textMuted))
            // The label keeps its own width, and the value fills the rest, end-aligned, in the
            // colour toneColor gives for the row's tone.
            Text(row.value, Modifier.weight(1f), textAlign = TextAlign.End, style = MaterialTheme.typography.bodyMedium,
                color = color(toneColor(p, AppUtils.toneForStatus(row.tone))))
        }
        // A null, empty or whitespace-only detail adds no line.
        if (!row.detail.isNullOrBlank()) Text(row.detail, style = MaterialTheme.typography.bodySmall, color = color(p.textSecondary))
    }
}

/** Step [number] of the agent's trace. */
@Composable
fun TraceStep(number: Int, step: TraceStepUi) {
    // Step 3 shows "3" next to its title and body, and no modifier is passed.
    ThreeLineRow(number.toString(), step.title, step.body, null)
}
