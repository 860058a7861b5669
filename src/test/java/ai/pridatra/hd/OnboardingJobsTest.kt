/*
 * Runs onboarding from a fresh install through the launched main activity and checks both the
 * screens and what WalletRepository stores. Creating shows 24 words read back from the repository,
 * and the backup check asks for some of them in a given order and refuses another order. Import
 * accepts only valid phrase lengths and derives Stellar, Solana and EVM addresses, and the device
 * risk screen shows its runtime card. Helpers wait up to 15 s for text, tap the last matching node
 * and read FLAG_SECURE from the window.
 */
package ai.pridatra.hd

import android.app.Activity
import android.view.WindowManager
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Onboarding from a fresh install, through the app's own activity: create, back up and confirm, import, device risk. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1200dp-xhdpi")
class OnboardingJobsTest {
    @get:Rule val ui = createEmptyComposeRule()

    /**
     * A fixed twelve-word phrase whose three derived addresses the import test expects.
     */
    private val VECTOR = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var activity: Activity

    /**
     * Boots the app with no wallet and waits for the first screen's Create wallet button.
     */
    private fun start() {
        AppTestSupport.boot()
        activity = AppTestSupport.launchMain()
        see("Create wallet")
    }

    /** Whether the window is kept out of screenshots once the screen has settled. */
    private fun secure(): Boolean {
        ui.waitForIdle()
        // Kotlin's infix and binds tighter than !=, so this tests the masked FLAG_SECURE bit.
        return activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
    }

    private fun see(text: String) =
        ui.waitUntil(15_000) { ui.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    /** Taps the last node showing text (the phrase check's word buttons come after its slots). */
    private fun tap(text: String) {
        val nodes = ui.onAllNodesWithText(text)
        // With no match the index is -1 and the test fails.
        nodes[nodes.fetchSemanticsNodes().size - 1].performClick()
    }

    /** Creates a wallet and returns the words the backup screen shows, in grid order. */
    private fun createAndReadWords(): List<String> {
        tap("Create wallet")
        see("Write down these 24 words")
        // The words come from the repository and each is then awaited on screen, so the test fails
        // if the screen shows different words.
        val words = WalletRepository.INSTANCE.mnemonicWords(app)
        words.forEach { see(it) }
        return words
    }

    @Test
    fun createShowsTheTwentyFourStoredWords() {
        start()
        val words = createAndReadWords()
        assertEquals(24, words.size)
        assertFalse(WalletRepository.INSTANCE.isBackupVerified(app))
    }

    @Test
    fun confirmingInTheAskedOrderOpensHomeAndAWrongOrderIsRefused() {
        start()
        val words = createAndReadWords()
        tap("I wrote them down")
        see("in order")
        // Both the check screen and the words screen keep the window secure; Home clears it later.
        assertTrue(secure())
        ui.onNodeWithContentDescription("Back").performClick()
        see("Write down these 24 words")
        assertTrue(secure())
        tap("I wrote them down")
        see("in order")
        // Prompt text such as Fill 3, 7, 12 in order becomes the zero-based indices [2, 6, 11]
        // into the words.
        val asked = ui.onAllNodesWithText("Fill ", substring = true).fetchSemanticsNodes()[0]
            .config.getOrNull(SemanticsProperties.Text)!!.joinToString { it.text }
            .removePrefix("Fill ").removeSuffix(" in order").split(", ").map { it.toInt() - 1 }
        // Tapping the asked words in reverse fills the slots out of order, which is refused and
        // leaves the backup unverified.
        asked.reversed().forEach { tap(words[it]) }
        tap("Confirm backup")
        see("not in the asked order")
        assertFalse(WalletRepository.INSTANCE.isBackupVerified(app))
        asked.forEach { tap(words[it]) }
        tap("Confirm backup")
        see("Home")
        assertTrue(WalletRepository.INSTANCE.isBackupVerified(app))
        assertFalse(secure())
    }

    @Test
    fun importOfAValidPhraseOpensHomeWithItsAddressesAndAnInvalidOneIsRefused() {
        start()
        tap("Import existing wallet")
        see("Recovery phrase")
        // Four words is not an allowed phrase length, so import is refused and no wallet is
        // stored.
        ui.onNodeWithText("Recovery phrase").performTextInput("abandon abandon abandon about")
        tap("Import wallet")
        see("Recovery phrase must be 12, 15, 18, 21, or 24 words.")
        assertFalse(WalletRepository.INSTANCE.hasWallet(app))
        ui.onNodeWithText("Recovery phrase").performTextClearance()
        ui.onNodeWithText("Recovery phrase").performTextInput(VECTOR)
        tap("Import wallet")
        see("Home")
        val state = WalletRepository.INSTANCE.loadWalletState(app)
        // Expected addresses derived from VECTOR, one for each chain.
        assertEquals("GB3JDWCQJCWMJ3IILWIGDTQJJC5567PGVEVXSCVPEQOTDN64VJBDQBYX", state.stellarAddress)
        assertEquals("HAgk14JpMQLgt6rVgv7cBQFJWFto5Dqxi472uT3DKpqk", state.solanaAddress)
        assertEquals("0x9858EfFD232B4033E47d90003D41EC34EcaEda94", state.evmAddress)
    }

    @Test
    fun deviceRiskShowsTheRuntimeProtectionCard() {
        start()
        tap("Device risk")
        see("Runtime protection")
        see("No Frida/Xposed signal")
    }
}
