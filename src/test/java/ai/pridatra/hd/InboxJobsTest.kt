package ai.pridatra.hd

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.biometric.BiometricSensor
import stubs.chain.HorizonNode
import stubs.relay.RelayStandIn

/** The inbox in the app's own activity: list and filters, approve (Horizon + relay), the expired gate, reject, dossier. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class InboxJobsTest {
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var relay: RelayStandIn
    private lateinit var activity: MainComposeActivity
    private val horizon = HorizonNode()
    private val http = OkHttpClient()

    @Before fun setUp() {
        relay = AppTestSupport.boot()
        horizon.start(0)
        System.setProperty("chain.horizon_testnet_url", horizon.url())
        AppTestSupport.storeBackedUpWallet()
        // An enrolled sensor lets approve and reject open a device prompt that the tests then
        // confirm.
        BiometricSensor.enroll(RuntimeEnvironment.getApplication(), true)
        val address = WalletRepository.INSTANCE.loadWalletState(RuntimeEnvironment.getApplication()).stellarAddress
        // Amounts are in stroops: 1_000_0000000 is 1000 XLM for the wallet and 10_0000000 is 10
        // XLM for DEST, the base the approve test subtracts.
        horizon.fund(address, 1_000_0000000L)
        horizon.fund(DEST, 10_0000000L)
        // pay-old expires in the past and the other two far ahead, which the list filters and the
        // approve button tell apart.
        request("pay-xlm", "Coffee beans", "2099-01-01T00:00:00Z")
        request("pay-old", "Old invoice", "2020-01-01T00:00:00Z")
        request("pay-no", "Unwanted order", "2099-01-01T00:00:00Z")
        activity = AppTestSupport.launchMain() as MainComposeActivity
        open("Inbox")
    }

    @After fun tearDown() {
        System.clearProperty("chain.horizon_testnet_url")
        relay.close()
        horizon.stop()
    }

    private fun request(id: String, title: String, expires: String) = admin("/admin/payment-requests", JSONObject()
        .put("request_id", id).put("display", JSONObject().put("title", title)).put("expires_at", expires)
        .put("payment", JSONObject().put("rail", "stellar_xlm").put("network", "stellar_testnet").put("asset", "XLM")
            .put("amount", "2").put("to", DEST).put("horizon_url", horizon.url())))

    /**
     * Sends a POST with the JSON body when one is given and a GET otherwise, then parses the reply
     * body as a JSON object; use closes the response, and a missing body fails at the !! check.
     */
    private fun admin(path: String, body: JSONObject? = null): JSONObject {
        val builder = Request.Builder().url(relay.baseUrl() + path)
        if (body != null) builder.post(body.toString().toRequestBody("application/json".toMediaType()))
        http.newCall(builder.build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    /**
     * Reads the relay's full admin state and picks one request by id; getJSONObject throws if the
     * relay holds no such request.
     */
    private fun relayRequest(id: String) = admin("/admin/state").getJSONObject("payment_requests").getJSONObject(id)

    private fun open(text: String) {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        val node = compose.onAllNodesWithText(text)[0]
        // Scrolling is tried so nodes below the fold can be clicked, and its failure, e.g. for a
        // node outside any scrollable list, is ignored.
        runCatching { node.performScrollTo() }
        node.performClick()
        settle()
    }

    private fun settle() {
        // Twenty rounds of idling the main looper with 50 ms pauses, about a second, give work
        // posted from background threads time to land before Compose is awaited.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        compose.waitForIdle()
    }

    /** Runs the main looper until the background work (relay, Horizon, the device prompt) reaches [done], 15 s at most. */
    private fun eventually(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // Stops on done or after 15 s without failing; a timeout shows up in the assertion that
        // follows instead.
        while (!done() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
        settle()
    }

    /** Taps [button] and confirms the device prompt it opens. */
    private fun confirmOnTheDevice(button: String) {
        open(button)
        // The sensor is confirmed only once a prompt is actually open.
        eventually { BiometricSensor.isPrompting() }
        BiometricSensor.confirm()
    }

    @Test fun inboxListsRequestsAndFiltersThem() {
        // The expired request is awaited because the list fills in after the relay is read.
        eventually { compose.onAllNodesWithText("Old invoice").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Coffee beans").assertExists()
        compose.onNodeWithText("Old invoice").assertExists()
        // Pending hides the expired request; Completed shows it and hides the still-open Coffee
        // beans.
        open("Pending")
        compose.onNodeWithText("Old invoice").assertDoesNotExist()
        open("Completed")
        compose.onNodeWithText("Old invoice").assertExists()
        compose.onNodeWithText("Coffee beans").assertDoesNotExist()
    }

    @Test fun approvingBroadcastsToHorizonAndReportsToTheRelay() {
        open("Coffee beans")
        confirmOnTheDevice("Approve and sign")
        eventually { relayRequest("pay-xlm").optString("status") == "broadcasted" }
        val recorded = relayRequest("pay-xlm")
        assertEquals("broadcasted", recorded.getString("status"))
        // Exactly two payment_request.updated events are recorded on the relay for pay-xlm.
        assertEquals(2, admin("/admin/state").getJSONArray("events").let { ev ->
            (0 until ev.length()).count { ev.getJSONObject(it).let { e -> e.getString("request_id") == "pay-xlm" && e.getString("type") == "payment_request.updated" } }
        })
        // DEST started with 10 XLM, so a 20000000-stroop gain is the 2 XLM paid.
        assertEquals(20000000L, horizon.balance(DEST) - 10_0000000L)
        open("Unwanted order")
        compose.onNodeWithText("Review payment").assertExists()
        // Approving one request leaves the others alone: Unwanted order still opens on its review
        // screen with no Broadcast shown.
        compose.onNodeWithText("Broadcast").assertDoesNotExist()
    }

    @Test fun aRequestOpenedFromItsNotificationClosesIntoTheInboxAfterApproving() {
        open("Home")
        // Delivers the extra a notification tap carries as a new intent to the running activity.
        activity.onNewIntent(Intent(activity, MainComposeActivity::class.java).putExtra("ai.pridatra.hd.OPEN_PAYMENT_INTENT_ID", "pay-xlm"))
        confirmOnTheDevice("Approve and sign")
        // The review screen closing shows the app went back to the inbox list, where Old invoice
        // is listed.
        eventually { compose.onAllNodesWithText("Review payment").fetchSemanticsNodes().isEmpty() }
        assertEquals("broadcasted", relayRequest("pay-xlm").getString("status"))
        compose.onNodeWithText("Old invoice").assertExists()
    }

    @Test fun anExpiredRequestCannotBeApproved() {
        open("Old invoice")
        // pay-old's expiry lies in the past, so its approve button stays disabled.
        compose.onNodeWithText("Approve and sign").assertIsNotEnabled()
    }

    @Test fun rejectingRecordsRejected() {
        open("Unwanted order")
        confirmOnTheDevice("Reject")
        eventually { relayRequest("pay-no").optString("status") == "rejected" }
        assertEquals("rejected", relayRequest("pay-no").getString("status"))
    }

    @Test fun theDossierShowsTheEvidence() {
        open("Coffee beans")
        open("Open transaction dossier")
        compose.onNodeWithText("Transaction dossier").assertExists()
        compose.onNodeWithText("Evidence").assertExists()
        compose.onNodeWithText("Truth Panel").assertExists()
    }

    private companion object {
        const val DEST = "GA5WUJ54Z23KILLCUOUNAKTPBVZWKMQVO4O6EQ5GHLAERIMLLHNCSKYH"
    }
}
