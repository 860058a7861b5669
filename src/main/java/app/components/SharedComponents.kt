/*
 * Small Compose building blocks shared by the screens: cards, headers, labelled rows, chips,
 * buttons, text fields and avatars. Colors come from the theme palette as packed longs and become
 * Color through color(). toneColor maps each tone to one palette entry, so a tinted surface and
 * its text share one hue at different alphas. Optional modifiers arrive as nullable values and
 * pass through real(). Content lambdas are untyped Function3 values, and body() calls them with
 * the column scope, the current composer and a changed value of 0.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.Spacing
import app.theme.ThemeLocals
import app.transfer.ui.Tone

/** The shared components the screens call through the holders (AppUtils, ScreenHelpers, WalletUtilsKt...). */

fun color(v: Long) = Color(v.toULong())

/** The given modifier, or the empty Modifier when none is given. */
fun real(m: Modifier?): Modifier = if (m == null) Modifier else m

/**
 * It only reads the LocalAppColors composition local, which is why it can be marked
 * ReadOnlyComposable. It resolves to the nearest AppColors provided above the caller.
 */
@Composable @ReadOnlyComposable
fun palette(): AppColors = ThemeLocals.LocalAppColors.current

/**
 * A when used as an expression over the enum must be exhaustive, so a new Tone constant does not
 * compile until it gets a branch here.
 */
fun toneColor(colors: AppColors, tone: Tone): Long = when (tone) {
    Tone.SAFE -> colors.money
    Tone.CAUTION -> colors.warningText
    Tone.DANGER -> colors.dangerSoft
    Tone.INFO -> colors.accent
    Tone.PENDING -> colors.textMuted
}

/** Calls a project content lambda (ColumnScope.() -> Unit) with the scope and composer it expects. */
@Composable
fun ColumnScope.body(content: Function3<Any?, Any?, Any?, Any?>) {
    // The lambda gets the ColumnScope receiver as its first argument, then the composer, then a
    // changed value of 0.
    if (content is composition.ComposableLambda) content.invoke(this, currentComposer, 0)
    else content.invoke(this, currentComposer, 0)
}

@Composable
fun ToneLabel(text: String, tone: Tone, modifier: Modifier?) {
    val c = color(toneColor(palette(), tone))
    // A corner size of 50 percent makes a pill shape. The tone hue is drawn at 14% alpha for the
    // fill and at full strength for the text.
    Surface(modifier = real(modifier), shape = RoundedCornerShape(50), color = c.copy(alpha = 0.14f)) {
        Text(text, modifier = Modifier.padding(horizontal = Spacing.horizontal.dp, vertical = Spacing.vertical.dp), color = c,
            style = MaterialTheme.typography.labelMedium, maxLines = 1)
    }
}

@Composable
fun VpCard(modifier: Modifier?, content: Function3<Any?, Any?, Any?, Any?>) {
    Surface(modifier = real(modifier).fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
        Column(Modifier.padding(Spacing.cardPadding.dp), verticalArrangement = Arrangement.spacedBy(Spacing.rowGap.dp)) {
            body(content)
        }
    }
}

@Composable
fun SectionHeader(title: String, subtitle: String, modifier: Modifier?, onBack: Function0<Any?>?) {
    val p = palette()
    Row(real(modifier).fillMaxWidth(), verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp)) {
        // With a null onBack no arrow is drawn, and the text column starts at the row's leading
        // edge.
        if (onBack != null) {
            IconButton(onClick = { onBack.invoke() }) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "Back", tint = color(p.textPrimary))
            }
        }
        Column(verticalArrangement = Arrangement.spacedBy(Spacing.titleGap.dp)) {
            // The title is drawn as the small muted label on top, and the subtitle below it as the
            // large semibold headline.
            Text(title, style = MaterialTheme.typography.labelLarge, color = color(p.textMuted))
            Text(subtitle, style = MaterialTheme.typography.headlineSmall, color = color(p.textPrimary), fontWeight = FontWeight.SemiBold)
        }
    }
}

@Composable
fun SectionLabel(text: String, modifier: Modifier?) {
    Text(text, modifier = real(modifier), style = MaterialTheme.typography.titleSmall, color = color(palette().textSecondary))
}

@Composable
fun LabeledValue(label: String?, value: String, modifier: Modifier?) {
    val p = palette()
    Column(real(modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Spacing.titleGap.dp)) {
        // A null label drops the label line, so only the value is shown.
        if (label != null) Text(label, style = MaterialTheme.typography.bodySmall, color = color(p.textMuted))
        Text(value, style = MaterialTheme.typography.bodyMedium, color = color(p.textPrimary))
    }
}

@Composable
fun DetailRow(label: String, value: String, emphasis: Boolean) {
    val p = palette()
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
        // Emphasis makes the label textSecondary instead of textMuted and the value semibold.
        Text(label, style = MaterialTheme.typography.bodyMedium, color = color(if (emphasis) p.textSecondary else p.textMuted))
        // weight(1f) gives the value all the width the label leaves. End alignment pushes the
        // value to the right edge, and long values wrap inside that space.
        Text(value, modifier = Modifier.weight(1f), textAlign = TextAlign.End, style = MaterialTheme.typography.bodyMedium,
            color = color(p.textPrimary), fontWeight = if (emphasis) FontWeight.SemiBold else null)
    }
}

@Composable
fun ThreeLineRow(number: String, title: String, body: String, modifier: Modifier?) {
    val p = palette()
    Row(real(modifier).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
        Text(number, style = MaterialTheme.typography.titleMedium, color = color(p.accent))
        Column(verticalArrangement = Arrangement.spacedBy(Spacing.titleGap.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall, color = color(p.textPrimary))
            Text(body, style = MaterialTheme.typography.bodySmall, color = color(p.textSecondary))
        }
    }
}

@Composable
fun FilterChip(label: String, selected: Boolean, modifier: Modifier?, onClick: Function0<Any?>) {
    androidx.compose.material3.FilterChip(selected = selected, onClick = { onClick.invoke() }, label = { Text(label) }, modifier = real(modifier))
}

@Composable
fun PlainText(text: String, address: Boolean) {
    val p = palette()
    // address set to true picks the primary text color and the dedicated address font. Otherwise
    // the default font is used in the secondary color.
    Text(text, style = MaterialTheme.typography.bodyMedium, color = color(if (address) p.textPrimary else p.textSecondary),
        fontFamily = if (address) AppFonts.addressFont else null)
}

@Composable
fun ActionButton(title: String, onClick: Function0<Any?>, modifier: Modifier?, enabled: Boolean, primary: Boolean) {
    val m = real(modifier).fillMaxWidth()
    if (primary) Button(onClick = { onClick.invoke() }, modifier = m, enabled = enabled) { Text(title) }
    else OutlinedButton(onClick = { onClick.invoke() }, modifier = m, enabled = enabled) { Text(title) }
}

@Composable
fun Avatar(text: String, size: Float) {
    val p = palette()
    Box(Modifier.size(size.dp).background(color(p.accent).copy(alpha = 0.2f), CircleShape), contentAlignment = Alignment.Center) {
        // The style switches at a size of 64: Avatar(text, 72f) uses headlineMedium and
        // Avatar(text, 40f) uses titleMedium.
        Text(text, style = if (size >= 64f) MaterialTheme.typography.headlineMedium else MaterialTheme.typography.titleMedium,
            color = color(p.textPrimary))
    }
}

@Composable
fun LabeledTextField(value: String, onChange: Function1<Any?, Any?>, label: String, modifier: Modifier?, placeholder: String?,
                     readOnly: Boolean, keyboard: KeyboardOptions?) {
    // The field is always single-line. A null placeholder means no placeholder slot is given, and
    // a null keyboard falls back to KeyboardOptions.Default.
    OutlinedTextField(value = value, onValueChange = { onChange.invoke(it) }, label = { Text(label) },
        modifier = real(modifier).fillMaxWidth(), readOnly = readOnly, singleLine = true,
        placeholder = if (placeholder == null) null else ({ Text(placeholder) }),
        keyboardOptions = keyboard ?: KeyboardOptions.Default)
}

/** A numbered word chip of the recovery phrase grid. */
@Composable
fun LabelChip(index: Int, modifier: Modifier?, word: String) {
    val p = palette()
    // The background comes before the padding in the chain, so the rounded fill also covers the
    // padded area around the texts.
    Row(real(modifier).background(color(p.surfaceVariant), RoundedCornerShape(10.dp))
        .padding(horizontal = Spacing.horizontal.dp, vertical = Spacing.small.dp),
        horizontalArrangement = Arrangement.spacedBy(Spacing.small.dp)) {
        // The index is printed exactly as passed, with no offset added.
        Text("$index", style = MaterialTheme.typography.bodySmall, color = color(p.textMuted))
        Text(word, style = MaterialTheme.typography.bodyMedium, color = color(p.textPrimary))
    }
}

@Composable
fun ToneCard(modifier: Modifier?, tone: Tone, title: String, value: String) {
    val p = palette()
    // The tone hue fills the card at 10% alpha and colors the value text at full strength.
    val c = color(toneColor(p, tone))
    Surface(real(modifier).fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = c.copy(alpha = 0.10f)) {
        Column(Modifier.padding(Spacing.cardPadding.dp), verticalArrangement = Arrangement.spacedBy(Spacing.titleGap.dp)) {
            Text(title, style = MaterialTheme.typography.titleSmall, color = color(p.textPrimary))
            Text(value, style = MaterialTheme.typography.bodyMedium, color = c)
        }
    }
}

@Composable
fun Note(text: String) {
    // The padding is applied on every side, and the note takes no caller modifier.
    Text(text, modifier = Modifier.padding(Spacing.medium.dp), style = MaterialTheme.typography.bodySmall, color = color(palette().textSecondary))
}
