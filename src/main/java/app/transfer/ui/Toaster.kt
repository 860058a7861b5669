/*
 * Shows at most one snackbar message at a time as a bottom-centred tone card and clears it after
 * four seconds. Toaster and CardHostKt.CardHost both reach CardHostBody, which reads
 * SnackbarState.messageState. ToneCard wraps the title and body in a rounded surface.
 */
package app.transfer.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.components.real
import app.theme.Spacing
import kotlinx.coroutines.delay

/** The toast host over the home graph. */
@Composable
fun Toaster(state: SnackbarState) = CardHostBody(state, null)

@Composable
fun CardHostBody(state: SnackbarState, modifier: Modifier?) {
    val message = state.messageState.value as SnackbarMessage?
    if (message != null) {
        // Keyed on the message object, so setting a new message restarts the four-second timer for
        // that message.
        LaunchedEffect(message) {
            delay(4000)
            // Identity check: if another message has replaced this one in the meantime, the newer
            // message is left alone.
            if (state.messageState.value === message) state.messageState.value = null
        }
        // Fills the host so the card sits at the bottom centre with screen padding around it.
        Box(real(modifier).fillMaxSize().padding(Spacing.screenPadding.dp), contentAlignment = Alignment.BottomCenter) {
            ToneCard(null, if (message.isError) Tone.DANGER else Tone.SAFE, message.title, message.body)
        }
    }
}

/** A card with the tone's icon, a title and a body line: TransferListContent's tone card. */
@Composable
fun ToneCard(modifier: Modifier?, tone: Tone, title: String, body: String) {
    Surface(real(modifier).fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = MaterialTheme.colorScheme.surface) {
        TransferListContent(1, tone, body, title).invoke(currentComposer, 0)
    }
}
