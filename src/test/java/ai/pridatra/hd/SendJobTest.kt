/*
 * open must run before enter. It sets the Horizon testnet property before the wallet and main
 * screen come up, funds the source with 500_000_000, enrolls a biometric and taps Send. enter then
 * fills the form and clicks through every step up to the device prompt. Each test decides the
 * prompt itself and checks the recipient's balance on the node and the stored history. stop clears
 * the property and stops the node after every test.
 */
package ai.pridatra.hd

import android.content.Context
import android.os.Looper
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.biometric.BiometricSensor
import stubs.chain.HorizonNode

/**
 * An XLM send from the home "Send" button, through review, risk notice and the device prompt, reaches the
 * Horizon stand-in; a cancelled prompt says so.
 */
@RunWith(RobolectricTestRunner::class)
class SendJobTest {
    @get:Rule val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    private val horizon = HorizonNode()

    private fun open() {
        AppTestSupport.boot()
        horizon.start(0)
        System.setProperty("chain.horizon_testnet_url", horizon.url())
        AppTestSupport.storeBackedUpWallet()
        val source = WalletRepository.INSTANCE.loadWalletState(app).stellarAddress
        horizon.fund(source, 500_000_000L)
        BiometricSensor.enroll(app, true)
        AppTestSupport.launchMain()
        // Waits up to 20 seconds for the home Send button to appear before clicking it.
        compose.waitUntil(20_000) { compose.onAllNodesWithText("Send").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Send").performClick()
    }

    /**
     * Each poll first runs pending main-looper tasks, then looks for a node containing the text. A
     * failed assertExists is caught and counts as not found yet.
     */
    private fun waitFor(text: String) = compose.waitUntil(20_000) {
        shadowOf(Looper.getMainLooper()).idle()
        runCatching { compose.onNodeWithText(text, substring = true).assertExists() }.isSuccess
    }

    private fun enter(amount: String) {
        compose.onNodeWithText("Recipient address").performTextInput(RECIPIENT)
        compose.onNodeWithText("Amount (XLM)").performTextInput(amount)
        compose.onNodeWithText("Review transfer").performScrollTo().performClick()
        waitFor("I understand the risks")
        // onNode needs exactly one match, so the risk acknowledgement must be the only toggleable
        // node on screen.
        compose.onNode(isToggleable()).performScrollTo().performClick()
        compose.onNodeWithText("Continue").performScrollTo().performClick()
        compose.onNodeWithText("Confirm and send").performScrollTo().performClick()
        compose.waitForIdle()
    }

    @After
    fun stop() {
        System.clearProperty("chain.horizon_testnet_url")
        horizon.stop()
    }

    @Test
    fun xlmSendReachesHorizonAndHistory() {
        open()
        enter("20")
        BiometricSensor.confirm()
        waitFor("Sent")
        // 20 XLM shows up as 200_000_000 in the node's balance units.
        assertEquals(200_000_000L, horizon.balance(RECIPIENT))
        // Index 0 is the first entry in the history JSON array. Its tx_hash must also appear on
        // screen.
        val item = JSONArray(app.getSharedPreferences("pridatra_transaction_history", Context.MODE_PRIVATE).getString("items", "[]")).getJSONObject(0)
        assertTrue(item.toString(), item.toString().contains("Send XLM"))
        compose.onNodeWithText(item.getString("tx_hash")).assertExists()
    }

    @Test
    fun cancelledPromptSendsNothing() {
        open()
        enter("5")
        BiometricSensor.cancel()
        waitFor("Authentication was cancelled.")
        assertEquals(-1L, horizon.balance(RECIPIENT)) // no account: nothing reached it
    }

    companion object {
        const val RECIPIENT = "GA5WUJ54Z23KILLCUOUNAKTPBVZWKMQVO4O6EQ5GHLAERIMLLHNCSKYH"
    }
}
