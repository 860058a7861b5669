/*
 * Clears a shown recovery phrase after a one-minute wait and says why. If nothing is shown when it
 * starts, it does nothing.
 */
package app.wallet2

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

class HidePhraseAfterDelayLambda(
    private val phraseState: MutableState<List<String>>,
    private val messageState: MutableState<String?>,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        if (phraseState.value.isNotEmpty()) {
            delay(60_000)
            phraseState.value = emptyList()
            messageState.value = "Recovery phrase hidden after 60 seconds."
        }
    }
}
