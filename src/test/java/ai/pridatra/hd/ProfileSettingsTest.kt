/*
 * Drives the Compose UI of MainComposeActivity under Robolectric with native graphics. Before each
 * test, boot stores a backed-up wallet, launches the activity and opens the Profile page. waitFor
 * polls the semantics tree for up to ten seconds for a node whose text contains the given string.
 * open scrolls to, clicks and waits for idle on each named node in turn. Saved results are checked
 * in SharedPreferences and WalletRepository as well as on screen.
 */
package ai.pridatra.hd

import android.content.Context
import android.view.WindowManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.biometric.BiometricSensor
import stubs.chain.HorizonNode

/** Profile, identity, settings, recovery phrase, networks, notifications, language, activity, developer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileSettingsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is a getter, so each read reloads the wallet state from the repository instead of
     * keeping one snapshot.
     */
    private val wallet get() = WalletRepository.INSTANCE.loadWalletState(app)
    /**
     * lateinit because start() assigns it, and the nickname test calls start() again after closing
     * the first launch.
     */
    private lateinit var scenario: ActivityScenario<MainComposeActivity>

    @Before
    fun boot() {
        AppTestSupport.boot()
        AppTestSupport.storeBackedUpWallet()
        start()
    }

    private fun start() {
        scenario = ActivityScenario.launch(MainComposeActivity::class.java)
        waitFor("Profile")
        compose.onNodeWithText("Profile").performClick()
        // Waiting for Wallet identity shows the Profile page is open before any test acts.
        waitFor("Wallet identity")
    }

    @After
    fun stop() = scenario.close()

    private fun waitFor(text: String) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Reads the saved nickname straight from the identity preferences; it is null when none has
     * been stored.
     */
    private fun nickname() = app.getSharedPreferences("velarum_identity_prefs", Context.MODE_PRIVATE).getString("nickname", null)

    private fun open(vararg items: String) = items.forEach { compose.onNodeWithText(it).performScrollTo().performClick(); compose.waitForIdle() }

    @Test
    fun profileShowsTheWalletsNameAndAddress() {
        waitFor("My Wallet")
        waitFor(wallet.evmAddress)
        open("Wallet identity")
        waitFor(wallet.stellarAddress)
        waitFor(wallet.solanaAddress)
    }

    @Test
    fun nicknameIsSavedAndShownAfterARestartAndAnEmptyOneFallsBack() {
        open("Wallet identity")
        compose.onNodeWithText("Nickname").performTextReplacement("Savings")
        open("MW", "Save")
        // The field shows the text before the save is done: wait for the stored value.
        compose.waitUntil(10_000) { nickname() == "Savings" }
        // Closing and relaunching shows that Savings and MW are read back from storage, not kept
        // from the open screen.
        scenario.close()
        start()
        waitFor("Savings")
        waitFor("MW")
        open("Wallet identity")
        // A blank nickname is stored as the empty string, and the profile then falls back to
        // showing My Wallet.
        compose.onNodeWithText("Nickname").performTextReplacement("   ")
        open("Save")
        compose.waitUntil(10_000) { nickname() == "" }
        waitFor("My Wallet")
    }

    @Test
    fun settingsMenuOpensEachPage() {
        open("Settings")
        listOf("Security", "Networks", "Notifications", "Display language", "Developer", "Activity").forEach { waitFor(it) }
        waitFor("Platform service")
    }

    @Test
    fun recoveryPhraseShowsAfterThePromptAndHidesOnCancelAndTimeout() {
        val words = WalletRepository.INSTANCE.mnemonicWords(app)
        open("Settings", "Security", "Recovery phrase", "View recovery phrase")
        // The first prompt is cancelled to check the failure message; then the phrase is requested
        // again and the prompt confirmed.
        BiometricSensor.cancel()
        waitFor("Authentication was cancelled or failed.")
        open("View recovery phrase")
        BiometricSensor.confirm()
        // words[23], the 24th word, appearing shows the phrase is on screen.
        waitFor(words[23])
        // While the phrase is visible, the window must carry FLAG_SECURE.
        scenario.onActivity { assertNotEquals(0, it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE) }
        // Advancing the Compose clock by 61 seconds passes the 60-second limit. After that the
        // phrase hides and no node shows words[23].
        compose.mainClock.advanceTimeBy(61_000)
        waitFor("Recovery phrase hidden after 60 seconds.")
        assertEquals(0, compose.onAllNodes(hasText(words[23])).fetchSemanticsNodes().size)
    }

    @Test
    fun networksListIsEmptyAndAddingIsRefused() {
        open("Settings", "Networks")
        waitFor("No networks configured.")
        compose.onNodeWithText("Network name").performTextInput("Local")
        compose.onNodeWithText("RPC URL").performTextInput("https://127.0.0.1:8545")
        compose.onNodeWithText("Chain ID").performTextInput("31337")
        // Every field is filled before Add network, so the message shown is the build's refusal of
        // custom networks.
        compose.onNodeWithText("Currency symbol").performTextInput("ETH")
        open("Add network")
        waitFor("Custom EVM networks are disabled in the testnet build")
    }

    @Test
    fun notificationsShowTheirStatus() {
        open("Settings", "Notifications")
        waitFor("Status")
        // The expected label follows WalletRelayUtils.canPostNotifications, so the test holds
        // whether or not posting is allowed on the test device.
        waitFor(if (WalletRelayUtils.canPostNotifications(app)) "Enabled" else "Disabled")
    }

    @Test
    fun displayLanguageIsEnglish() {
        open("Settings", "Display language")
        waitFor("English")
    }

    @Test
    fun activityListsTheSendsMade() {
        val horizon = HorizonNode()
        horizon.start(0)
        // The property is set so the send below reaches this node. The finally block clears it and
        // stops the node even when the send throws.
        System.setProperty("chain.horizon_testnet_url", horizon.url())
        try {
            // Funds the wallet's Stellar address with 500_000_000 so the 20 XLM send has a balance
            // to draw on.
            horizon.fund(wallet.stellarAddress, 500_000_000L)
            // The send is prepared and confirmed through WalletRepository directly; only the
            // Activity listing is checked in the UI.
            val prepared = WalletRepository.INSTANCE.prepareSend(app,
                SendForm("XLM", "Stellar Testnet", "GA5WUJ54Z23KILLCUOUNAKTPBVZWKMQVO4O6EQ5GHLAERIMLLHNCSKYH", "20", "", "stellar_xlm"))
            WalletRepository.INSTANCE.confirmSend(app, prepared)
            open("Activity")
            waitFor("Send XLM")
        } finally {
            System.clearProperty("chain.horizon_testnet_url")
            horizon.stop()
        }
    }

    @Test
    fun developerShowsTheDeviceId() {
        open("Developer")
        // The device id shown must equal InboxStore.deviceId for the same app.
        waitFor(InboxStore.deviceId(app))
        waitFor("Stored securely")
    }
}
