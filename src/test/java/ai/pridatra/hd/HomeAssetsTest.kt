package ai.pridatra.hd

import android.Manifest
import android.app.Activity
import android.content.Context
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubs.camera.BackCamera
import stubs.chain.HorizonNode
import stubs.price.PriceApi
import stubs.relay.RelayStandIn

/** Home, receive, asset search / customize / detail / history and QR scan on a funded testnet wallet. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [BackCamera::class, BackCamera.Preview::class])
class HomeAssetsTest {
    companion object {
        /**
         * A second Stellar account, used as the send destination and inside the scanned payment
         * codes.
         */
        const val RECIPIENT = "GA5WUJ54Z23KILLCUOUNAKTPBVZWKMQVO4O6EQ5GHLAERIMLLHNCSKYH"
    }

    /**
     * An empty rule: boot launches the main activity itself, and the rule finds the Compose
     * content of whatever activity is running.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private val app = RuntimeEnvironment.getApplication()
    private val horizon = HorizonNode()
    private val prices = PriceApi()
    private lateinit var address: String
    private lateinit var relay: RelayStandIn
    private lateinit var main: Activity

    @Before
    fun boot() {
        relay = AppTestSupport.boot()
        horizon.start(0)
        System.setProperty("chain.horizon_testnet_url", horizon.url())
        prices.start(0)
        System.setProperty("price.api_url", prices.url())
        WalletRepository.INSTANCE.importWallet(app, "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about")
        address = WalletRepository.INSTANCE.loadWalletState(app).stellarAddress
        horizon.fund(address, 500_000_000L)
        main = AppTestSupport.launchMain()
        waitFor("50 XLM")
    }

    @After
    fun stop() {
        relay.close()
        System.clearProperty("chain.horizon_testnet_url")
        horizon.stop()
        System.clearProperty("price.api_url")
        prices.stop()
    }

    /**
     * Polls for up to 10 s until some node's text contains the string (shown) or until none does
     * (shown = false); on timeout waitUntil throws and the test fails.
     */
    private fun waitFor(text: String, shown: Boolean = true) = compose.waitUntil(10_000) {
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() == shown
    }

    @Test
    fun homeShowsTheHorizonBalanceAndRefreshesIt() {
        // 25_000_000 stroops are 2.5 XLM, so after the refresh home should read 50 + 2.5 = 52.5.
        horizon.fund(address, 25_000_000L)
        compose.onNodeWithContentDescription("Refresh balances").performClick()
        waitFor("52.5 XLM")
        waitFor("Balances updated")
    }

    @Test
    fun receiveShowsTheAddressAndItsQrCode() {
        compose.onNodeWithText("Receive").performClick()
        waitFor(address)
        compose.onNodeWithContentDescription("Wallet address QR code").assertExists()
    }

    @Test
    fun searchFindsXlmAndNotAnUnknownAsset() {
        compose.onNodeWithContentDescription("Search assets").performClick()
        compose.onNodeWithText("Asset or network").performTextInput("xlm")
        compose.onNodeWithText("Stellar Testnet").performClick()
        waitFor("Price chart unavailable")
        compose.onNodeWithText("Asset").assertExists()
        (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        compose.onNodeWithText("Asset or network").performTextReplacement("doge")
        waitFor("No asset found")
    }

    @Test
    fun customizeShowsAHiddenAssetOnHome() {
        // This build's catalog is XLM alone, and the last shown asset cannot be hidden (an empty choice is not saved):
        // start from a choice saved with another catalog, where XLM is hidden.
        app.getSharedPreferences("velarum_identity_prefs", Context.MODE_PRIVATE).edit().putString("displayed_keys", "sol").commit()
        compose.onNodeWithContentDescription("Refresh balances").performClick()
        // With only the sol key saved and XLM as the whole catalog, none of the one asset is
        // shown.
        waitFor("0 of 1 assets shown")
        waitFor("Balances updated")
        waitFor("Balances updated", false) // the message lies over the footer until it goes
        compose.onNodeWithText("Customize list").performClick()
        waitFor("Hidden")
        compose.onNodeWithText("Add").performClick()
        waitFor("Shown on Home")
        // Adding XLM saves just its key; the sol key from the earlier choice is not kept.
        assertEquals("xlm", app.getSharedPreferences("velarum_identity_prefs", Context.MODE_PRIVATE).getString("displayed_keys", null))
        (main as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitFor("1 of 1 assets shown")
        waitFor("50 XLM")
    }

    @Test
    fun assetDetailAndHistoryShowTheAssetsTransfers() {
        val now = System.currentTimeMillis()
        // Four points ten minutes apart, each [time in ms, price]: it = 3 gives now minus
        // 1_800_000 at 0.43 and it = 0 gives now at 0.40, so the chart has data to draw.
        prices.setSeries("stellar", JSONArray((3 downTo 0).map { JSONArray(listOf(now - it * 600_000L, 0.4 + it * 0.01)) }))
        val prepared = WalletRepository.INSTANCE.prepareSend(app,
            SendForm("XLM", "Stellar Testnet", RECIPIENT, "20", "", "stellar_xlm"))
        // The send is made straight through the repository so the screens only have to show its
        // effect: 50 - 20 - 0.00001 fee = 29.99999 XLM.
        WalletRepository.INSTANCE.confirmSend(app, prepared)
        compose.onNodeWithContentDescription("Refresh balances").performClick()
        waitFor("29.99999 XLM")
        compose.onNodeWithText("XLM").performClick()
        waitFor("Local approval required")
        compose.waitUntil(10_000) { // the chart is drawn: neither its message nor its progress indicator
            compose.onAllNodes(hasText("Price chart unavailable") or hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate))
                .fetchSemanticsNodes().isEmpty()
        }
        compose.onNodeWithText("History").performClick()
        waitFor("XLM history")
        // The history list shows the 20 XLM sent above.
        waitFor("20 XLM")
    }

    /**
     * Plays a scan from the home Scan button. Camera permission is granted so the scanner can
     * start, and the scanner activity is built from the very intent main asked to start for a
     * result. The camera shadow is then handed the text, and the scanner's result code and data go
     * back to main as its activity result.
     */
    private fun scan(text: String) {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        compose.onNodeWithText("Scan").performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val scanner = Robolectric.buildActivity(QrScannerActivity::class.java, request.intent).setup().get()
        BackCamera.show(text)
        // The result is read only after show, so it holds what the scanner made of that text.
        shadowOf(main).receiveResult(request.intent, shadowOf(scanner).resultCode, shadowOf(scanner).resultIntent)
    }

    @Test
    fun scanningAPaymentQrOpensAPrefilledSend() {
        // Destination, amount and memo come as query parameters; the test checks that the
        // destination and memo reach the send form.
        scan("web+stellar:pay?destination=${RECIPIENT}&amount=2&memo=DEPOSIT-5521")
        waitFor(RECIPIENT)
        waitFor("DEPOSIT-5521")
    }

    @Test
    fun scanningABareStellarUriOpensASendToItsAddress() {
        // A bare URI has only the address after the scheme, with no amount or memo.
        scan("stellar:${RECIPIENT}")
        waitFor(RECIPIENT)
    }

    @Test
    fun scanningJunkSaysItIsUnrecognized() {
        scan("not a wallet code")
        // Text that is neither kind of payment URI ends in the unrecognized message instead of a
        // send form.
        waitFor("Unrecognized QR code.")
    }
}
