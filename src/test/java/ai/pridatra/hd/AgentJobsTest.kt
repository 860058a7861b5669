/*
 * Drives the agents screens in the app's activity under Robolectric against a local relay. The
 * tests call the relay's admin endpoints over HTTP to create pairing sessions, claim Connect Keys
 * and read its state back. Each test boots with a backed-up wallet and clicks through the screens
 * by their visible text. It alternates UI steps with eventually, which pumps the main looper and
 * Compose clock until the relay or the screen reaches the awaited point.
 */
package ai.pridatra.hd

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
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
import stubs.relay.RelayStandIn
import java.time.Duration

/** Agents in the app's own activity against the relay stand-in: the list, revoke, pairing by code, Connect Key, notification. */
@RunWith(RobolectricTestRunner::class)
class AgentJobsTest {
    /**
     * An empty rule attaches to whichever activity the test launches itself, through launchMain or
     * buildActivity.
     */
    @get:Rule val compose = createEmptyComposeRule()
    private lateinit var relay: RelayStandIn
    private val http = OkHttpClient()
    /**
     * Read on each use, since Robolectric creates a new application for every test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before fun setUp() {
        relay = AppTestSupport.boot()
        AppTestSupport.storeBackedUpWallet()
    }

    @After fun tearDown() = relay.close()

    /**
     * POSTs body as JSON when one is given, otherwise sends the builder's default GET, and parses
     * the whole reply as one JSON object.
     */
    private fun admin(path: String, body: JSONObject? = null): JSONObject {
        val builder = Request.Builder().url(relay.baseUrl() + path)
        if (body != null) builder.post(body.toString().toRequestBody("application/json".toMediaType()))
        http.newCall(builder.build()).execute().use { return JSONObject(it.body!!.string()) }
    }

    /**
     * Creates a pairing session for the named agent (agent_id a-name, runtime cli) asking for
     * payment.requests.create, and returns the pairing_code that the app then approves or that is
     * typed in.
     */
    private fun session(name: String): String = admin("/admin/pairing-sessions", JSONObject()
        .put("agent_identity", JSONObject().put("agent_id", "a-$name").put("agent_name", name).put("runtime", "cli"))
        .put("requested_scopes", JSONArray().put("payment.requests.create"))).getJSONObject("pairing_session").getString("pairing_code")

    private fun claim(key: String, name: String) = admin("/admin/connect-invitations/claim", JSONObject().put("connect_key", key)
        .put("agent_identity", JSONObject().put("agent_id", "a-$name").put("agent_name", name).put("runtime", "cli"))
        .put("requested_scopes", JSONArray().put("payment.requests.create")))

    /**
     * Flattens the id-keyed connections object into a list of its values, so single() asserts that
     * exactly one connection exists.
     */
    private fun connections(): List<JSONObject> = admin("/admin/state").getJSONObject("connections").let { c -> c.keys().asSequence().map { c.getJSONObject(it) }.toList() }

    /**
     * Waits up to 15 s for the text, then clicks the first match. performScrollTo is best-effort:
     * its failure is swallowed when the node cannot be scrolled to.
     */
    private fun open(text: String) {
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        val node = compose.onAllNodesWithText(text)[0]
        runCatching { node.performScrollTo() }
        node.performClick()
        settle()
    }

    /**
     * Ten 50 ms looper rounds with real sleeps let background threads post their results to the
     * main thread before Compose goes idle.
     */
    private fun settle() {
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        compose.waitForIdle()
    }

    /** Runs the main looper and Compose's clock (the 2 s poll delays on it) until the background work reaches [done], 15 s at most. */
    private fun eventually(done: () -> Boolean) {
        // Gives up silently after 15 s, so the caller's next assertion reports the miss.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); compose.mainClock.advanceTimeBy(100); Thread.sleep(30)
        }
        settle()
    }

    /**
     * With substring true, any node containing text counts; no match gives false instead of
     * throwing.
     */
    private fun shown(text: String, substring: Boolean = false) = compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * Profile, then Connected agents, leads to the agents list.
     */
    private fun openAgents() {
        AppTestSupport.launchMain()
        settle()
        open("Profile")
        open("Connected agents")
    }

    @Test fun agentsListShowsTheDevicesConnections() {
        PaymentApprovalHelper.approvePairing(app, session("Shopper"), listOf("payment.requests.create"))
        openAgents()
        eventually { shown("Shopper") }
        compose.onNodeWithText("Shopper").assertExists()
        compose.onNodeWithText("cli").assertExists()
    }

    @Test fun revokingRemovesAccessAtTheRelay() {
        PaymentApprovalHelper.approvePairing(app, session("Shopper"), listOf("payment.requests.create"))
        openAgents()
        eventually { shown("Shopper") }
        open("Shopper")
        eventually { shown("Revoke access") }
        open("Revoke access")
        // Revocation is checked at the relay first: the status becomes revoked and
        // connection_token is emptied.
        eventually { connections().single().getString("status") == "revoked" }
        assertEquals("", connections().single().getString("connection_token"))
        eventually { shown("revoked") }
        compose.onNodeWithText("revoked").assertExists()
    }

    @Test fun aRevokeTheRelayFailsLeavesTheConnectionActive() {
        PaymentApprovalHelper.approvePairing(app, session("Shopper"), listOf("payment.requests.create"))
        val id = connections().single().getString("connection_id")
        openAgents()
        eventually { shown("Shopper") }
        open("Shopper")
        eventually { shown("Revoke access") }
        // With the relay closed the revoke request fails, so the button stays on screen and the
        // stored connection remains active.
        relay.close()
        open("Revoke access")
        eventually { shown("Revoke access") }
        assertEquals("active", InboxStore.findConnection(app, id).status)
    }

    @Test fun pairingByCodeShowsTheSessionAndApprovingConnects() {
        val code = session("Pairer")
        openAgents()
        open("Create one-time Connect Key")
        open("Pair with a code instead")
        // A code the relay does not know shows up on screen as an HTTP 404 message.
        compose.onNodeWithText("Pairing code").performTextInput("nope-000")
        open("Load session")
        eventually { shown("HTTP 404", substring = true) }
        compose.onNodeWithText("HTTP 404", substring = true).assertExists()
        // The field is found by its typed text and cleared before the real code is entered.
        compose.onNodeWithText("nope-000").performTextClearance()
        compose.onNodeWithText("Pairing code").performTextInput(code)
        open("Load session")
        eventually { shown("Pairer") }
        compose.onNodeWithText("payment.requests.create", substring = true).assertExists()
        open("Approve")
        eventually { connections().size == 1 }
        assertEquals("Pairer", connections().single().getJSONObject("agent_identity").getString("agent_name"))
    }

    @Test fun connectKeyClaimIsReviewedAndApproved() {
        openAgents()
        open("Create one-time Connect Key")
        open("Create Connect Key")
        eventually { shown("Copy Connect Key") }
        open("Copy Connect Key")
        // The clipboard gives the test the key the app created, which the test then claims.
        val key = (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString()
        claim(key, "Claimer")
        eventually { shown("Registered Agent") }
        compose.onNodeWithText("Claimer").assertExists()
        open("Approve")
        eventually { connections().size == 1 }
        assertEquals("Claimer", connections().single().getJSONObject("agent_identity").getString("agent_name"))
        // After Done, the list shows Claimer instead of the empty-list text.
        open("Done")
        eventually { shown("Claimer") }
        compose.onNodeWithText("No connected agents").assertDoesNotExist()
    }

    @Test fun aConnectNotificationOpensTheClaimForReview() {
        val invitation = WalletRelayUtils.createConnectInvitation(app)
        claim(invitation.connectKey, "Notifier")
        // The invitation id, passed as an intent extra, must open that claim's review directly,
        // without going through the agents screens.
        val intent = Intent(app, MainComposeActivity::class.java)
            .putExtra("com.velarumpay.wallet.OPEN_CONNECT_INVITATION_ID", invitation.invitationId)
        Robolectric.buildActivity(MainComposeActivity::class.java, intent).setup()
        eventually { shown("Registered Agent") }
        compose.onNodeWithText("Notifier").assertExists()
        open("Approve")
        eventually { connections().size == 1 }
        // Approval also marks the invitation connected at the relay, besides creating the
        // connection.
        assertEquals("connected", admin("/admin/state").getJSONObject("connect_invitations").getJSONObject(invitation.invitationId).getString("status"))
    }
}
