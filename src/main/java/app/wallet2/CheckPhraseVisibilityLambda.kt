/*
 * Loads the recovery phrase on the IO dispatcher, then shows it only if the screen is still
 * resumed and still on the account this run was started for. Otherwise it clears the phrase and
 * sets a message.
 */
package app.wallet2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

class CheckPhraseVisibilityLambda(
    private val lifecycleOwner: LifecycleOwner,
    private val accountId: Int,
    private val context: Context,
    private val authenticatedState: MutableState<Boolean>,
    private val accountState: MutableIntState,
    private val phraseState: MutableState<List<String>>,
    private val messageState: MutableState<String?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : SuspendLambda(2) {
    override suspend fun invokeSuspend() {
        val readPhrase: List<String> = withContext(Dispatchers.IO) { runBody(MnemonicLoader(context, null)) }
        // This is cleared on every outcome, so another view needs authentication to be set again.
        authenticatedState.value = false
        val isResumed = lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
        // Compares the account selected now, after the load, with the one this run was created
        // for.
        val fromAccountId = accountState.intValue == accountId
        // Any of the three failures hides the phrase, and the empty case decides the message. For
        // example, an empty phrase while paused still reports it as unavailable.
        if (!isResumed || !fromAccountId || readPhrase.isEmpty()) {
            phraseState.value = emptyList()
            messageState.value = if (readPhrase.isEmpty()) {
                "Recovery phrase is unavailable. Lock the app and try again."
            } else {
                "Recovery phrase hidden. Authenticate again to view it."
            }
        } else {
            phraseState.value = readPhrase
        }
    }
}
