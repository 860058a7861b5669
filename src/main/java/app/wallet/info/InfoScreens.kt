/*
 * Shows the recovery-phrase screen: a wallet card built from the backup-verified flag, then either
 * the phrase words with a hide button or a view button that starts the device prompt. Four
 * remembered states (prompt in progress, message, generation counter and phrase) are shared by the
 * window effect, the hide timer and the auth action. If a message is set, it appears as a caution
 * card.
 */
@file:JvmName("InfoScreens")
@file:Suppress("UNCHECKED_CAST")

package app.wallet.info

import ai.pridatra.hd.WalletHelpers
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.components.ActionButton
import app.components.ToneCard
import app.transfer.ui.Tone
import app.wallet.ActionRunnable
import app.wallet.profile.Page
import app.wallet.profile.card
import app.wallet.ui.WordList
import app.wallet2.HidePhraseAfterDelayLambda
import app.wallet2.RecoveryPhraseAuthAction
import app.wallet2.SecureWindowEffect
import app.wallet2.SeedWalletCard
import kotlinx.coroutines.CoroutineScope

/**
 * settings/security/recovery_phrase: the wallet card, then the phrase after the device prompt. The window is kept out of
 * screenshots while the screen is up; the words are dropped after 60 s, on leaving the foreground, on "Hide" and on leaving.
 */
@Composable
fun InfoScreen(back: Function0<Any?>) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val scope = rememberCoroutineScope()
    val prompting = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<String?>(null) }
    val generation = remember { mutableIntStateOf(0) }
    val phrase = remember { mutableStateOf<List<String>>(emptyList()) }
    // Keyed on lifecycleOwner, so the effect is disposed and set up again if the owner changes,
    // and it receives all four shared states.
    DisposableEffect(lifecycleOwner, effect = SecureWindowEffect(context, lifecycleOwner, generation, phrase, prompting, message)
        as DisposableEffectScope.() -> DisposableEffectResult)
    // Keyed on the phrase value, so each new list starts the hide timer again and cancels the
    // timer that was running.
    LaunchedEffect(phrase.value, block = HidePhraseAfterDelayLambda(phrase, message) as suspend CoroutineScope.() -> Unit)
    // Read once for each context, not on every recomposition, so a backup verified while this
    // screen is open shows only after the context changes.
    val verified = remember(context) { WalletHelpers.isBackupVerified(context) }
    Page("Security", "Recovery phrase", back) {
        card(-1843195006, SeedWalletCard(verified))
        if (phrase.value.isNotEmpty()) {
            WordList(phrase.value)
            ActionButton("Hide recovery phrase", ActionRunnable(15, phrase, message), null, true, false)
        } else {
            // Disabled while a prompt is showing, so a second tap cannot start another one. The
            // cast throws if the context is not a FragmentActivity.
            ActionButton("View recovery phrase",
                RecoveryPhraseAuthAction(context as FragmentActivity, prompting, message, scope, generation, lifecycleOwner, context, phrase),
                null, !prompting.value, true)
        }
        message.value?.let { ToneCard(null, Tone.CAUTION, "Recovery phrase", it) }
    }
}
