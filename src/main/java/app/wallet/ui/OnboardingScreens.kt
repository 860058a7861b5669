package app.wallet.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.SectionHeader
import app.components.VpCard
import app.components.color
import app.components.palette
import app.components.real
import app.theme.Spacing
import app.wallet.ui3.OnboardingCardLambdas
import app.wallet.ui3.MnemonicGrid
import app.wallet.ui3.WordSlot

/** The onboarding graph's pieces that need no view model: word chips, the phrase grid, device risk, a blank screen. */

/** A blank screen on the theme's background. */
@Composable
fun EmptyScreen() {
    Box(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background))
}

/** Calls a first-commit content lambda (composer, changed) in its own remembered group. */
@Composable
internal fun content(key: Int, block: Any) {
    composition.ComposableLambdaKt.rememberComposableLambda(key, block, currentComposer).invoke(currentComposer, 0)
}

/** One numbered word of the phrase grid (MnemonicGrid kind 0): WordSlot's plain row on a chip. */
@Composable
fun LabelBadge(index: Int, modifier: Modifier?, word: String) {
    Surface(real(modifier), shape = RoundedCornerShape(10.dp), color = color(palette().surfaceVariant)) {
        content(-1417032010, WordSlot(index, 1, word))
    }
}

/** A slot of the phrase check: "#n" and the word put there, or "Tap a word"; the next slot to fill is outlined. */
@Composable
fun StatusChip(index: Int, word: String?, next: Boolean, onClick: Function0<Any?>) {
    val p = palette()
    Surface(onClick = { onClick.invoke() }, modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(10.dp),
        color = color(p.surfaceVariant), border = if (next) BorderStroke(1.dp, color(p.accent)) else null) {
        content(-1416900555, WordSlot(index, 0, word))
    }
}

/** The recovery phrase, two numbered words a row. */
@Composable
fun WordList(words: List<*>) {
    content(-1416769100, MnemonicGrid(0, words))
}

/** The device-risk explainer: the runtime protection card. */
@Composable
fun DeviceRiskScreen(back: Function0<Any?>) {
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(Spacing.screenPadding.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.medium.dp)) {
        SectionHeader("Security", "Device risk", null, back)
        VpCard(null, OnboardingCardLambdas.runtimeLambda)
    }
}
