/*
 * Runs RelayClient and WalletRelayUtils against a local relay that the test controls through its
 * /admin routes. Those routes add payment requests, change their status, retire routes with a
 * chosen HTTP status, and dump state. setUp installs the keystore provider, starts the relay, and
 * writes its base URL as relay_url into the inbox preferences, so client calls go to it. Results
 * are read back from InboxStore rows and from the event cursor in the sync-state preferences. The
 * cursor shows whether a sync listed everything or walked the events.
 */
package ai.pridatra.hd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.keystore.AndroidKeyStoreProvider;
import stubs.relay.RelayStandIn;

/** The relay jobs against the stand-in: inbox sync (event cursor, fallbacks to older routes, status merge order) and the Connect Key calls, with cancel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RelaySyncTest {
    private RelayStandIn relay;
    private Application app;
    private final OkHttpClient http = new OkHttpClient();

    @Before
    public void setUp() throws Exception {
        AndroidKeyStoreProvider.install();
        relay = RelayStandIn.start();
        app = ApplicationProvider.getApplicationContext();
        // commit() writes synchronously, so relay_url is stored before any test calls the client.
        app.getSharedPreferences("pridatra_payment_inbox", Context.MODE_PRIVATE).edit()
                .putString("relay_url", relay.baseUrl()).commit();
    }

    @After
    public void tearDown() throws Exception {
        relay.close();
    }

    /**
     * Posts JSON to an admin route and fails the test unless the relay answers 200.
     * try-with-resources closes the response.
     */
    private JSONObject admin(String path, String json) throws Exception {
        Request request = new Request.Builder().url(relay.baseUrl() + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        try (Response response = http.newCall(request).execute()) {
            assertEquals(200, response.code());
            return new JSONObject(response.body().string());
        }
    }

    /**
     * Each added request is a 1 XLM stellar_testnet payment with the given request_id.
     */
    private void addRequest(String id) throws Exception {
        admin("/admin/payment-requests", "{\"request_id\":\"" + id + "\",\"payment\":{\"rail\":\"stellar_xlm\","
                + "\"network\":\"stellar_testnet\",\"asset\":\"XLM\",\"amount\":\"1\"}}");
    }

    /**
     * From then on, the relay answers the route, given as method plus path, with the chosen HTTP
     * status.
     */
    private void retire(String route, int status) throws Exception {
        admin("/admin/retire", new JSONObject().put("route", route).put("status", status).toString());
    }

    /**
     * Unwraps each stored inbox row and returns the status of the first with this request_id, or
     * null when none matches.
     */
    private String storedStatus(String id) throws Exception {
        JSONArray rows = InboxStore.loadIntents(app);
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = InboxStore.unwrapRequest(rows.getJSONObject(i));
            if (id.equals(row.optString("request_id"))) return row.optString("status");
        }
        return null;
    }

    /**
     * The cursor sits under a key RelayClient derives for this app, and -1 means none has been
     * saved.
     */
    private long cursor() throws Exception {
        return app.getSharedPreferences("velarumpay_rest_sync_state", Context.MODE_PRIVATE)
                .getLong(RelayClient.cursorKey(app), -1L);
    }

    @Test
    public void firstSyncListsEverythingThenFollowsTheEventCursor() throws Exception {
        addRequest("r1");
        RelayClient.listPaymentIntents(app);
        assertEquals("pending", storedStatus("r1"));
        // The cursor is 1 after one added request. Adding r2 and expiring r1 are two more changes,
        // which brings it to 3 below.
        assertEquals(1L, cursor());

        // From now on the full listing fails with a non-fallback error, so only the event walk can succeed.
        retire("GET /v1/payment-requests", 500);
        addRequest("r2");
        admin("/admin/payment-requests/r1/status", "{\"status\":\"expired\"}");
        RelayClient.listPaymentIntents(app);
        assertEquals("pending", storedStatus("r2"));
        assertEquals("expired", storedStatus("r1"));
        assertEquals(3L, cursor());
    }

    @Test
    public void missingRoutesFallBackToOlderOnesAndOtherErrorsPropagate() throws Exception {
        addRequest("r1");
        // A 404 on the events route is a fallback case, so the sync still stores r1.
        retire("GET /v1/payment-requests/events", 404);
        RelayClient.listPaymentIntents(app);
        assertEquals("pending", storedStatus("r1"));

        addRequest("r2");
        retire("GET /v1/payment-requests/events", 405);
        // With both the events route and the listing route retired, r2 still arrives, so the
        // client falls back further.
        retire("GET /v1/payment-requests", 410);
        RelayClient.listPaymentIntents(app);
        assertEquals("pending", storedStatus("r2"));

        addRequest("r3");
        retire("GET /v1/payment-requests/events", 501);
        RelayClient.listPaymentIntents(app);
        assertEquals("pending", storedStatus("r3"));

        // 503 is not a fallback case: the sync throws RelayHttpException carrying that status
        // code.
        retire("GET /v1/payment-requests/events", 503);
        RelayHttpException e = assertThrows(RelayHttpException.class, () -> RelayClient.listPaymentIntents(app));
        assertEquals(503, e.statusCode);

        // The status update falls back to the legacy intent route, and the relay applies it there.
        retire("POST /v1/payment-requests/{id}/status", 404);
        // Although the per-request status route answers 404, r1 becomes signed locally and also in
        // the relay's state.
        RelayClient.syncStatus(app, InboxStore.findIntent(app, "r1"), "signed", null, null);
        assertEquals("signed", storedStatus("r1"));
        JSONObject state = relayState().getJSONObject("payment_requests");
        assertEquals("signed", state.getJSONObject("r1").getString("status"));
    }

    @Test
    public void relayStatusesMergeOnlyForwardOverLocalOnes() throws Exception {
        addRequest("r1");
        RelayClient.listPaymentIntents(app);
        // Writes broadcasted locally and sends it to the relay, together with tx1.
        RelayClient.syncStatus(app, InboxStore.findIntent(app, "r1"), "broadcasted", "tx1", null);
        assertEquals("broadcasted", storedStatus("r1"));

        // A relay that reports an earlier status does not move the local request back.
        admin("/admin/payment-requests/r1/status", "{\"status\":\"pending\"}");
        RelayClient.listPaymentIntents(app);
        assertEquals("broadcasted", storedStatus("r1"));

        // Confirmed comes after broadcasted, so the relay's value is taken.
        admin("/admin/payment-requests/r1/status", "{\"status\":\"confirmed\"}");
        RelayClient.listPaymentIntents(app);
        assertEquals("confirmed", storedStatus("r1"));

        // Failed reported after confirmed does not replace it; the request stays confirmed.
        admin("/admin/payment-requests/r1/status", "{\"status\":\"failed\"}");
        RelayClient.listPaymentIntents(app);
        assertEquals("confirmed", storedStatus("r1"));
    }

    @Test
    public void connectKeyClaimedByAnAgentIsApprovedIntoAConnection() throws Exception {
        // A new invitation starts as waiting. The admin claim then attaches an agent identity and
        // a requested scope, standing in for the agent side.
        ConnectInvitationUi created = WalletRelayUtils.createConnectInvitation(app);
        assertEquals("waiting", created.status);
        admin("/admin/connect-invitations/claim", "{\"connect_key\":\"" + created.connectKey + "\",\"agent_identity\":"
                + "{\"agent_id\":\"a1\",\"agent_name\":\"Shopper\",\"runtime\":\"openclaw\"},"
                + "\"requested_scopes\":[\"payment.requests.create\"]}");
        ConnectInvitationUi claimed = WalletRelayUtils.getConnectInvitation(app, created.invitationId, created.connectKey);
        // The invitation is claimed and still active on the relay before the wallet approves it.
        assertEquals(true, claimed.claimed);
        assertEquals(true, RelayClient.fetchConnectInvitation(app, created.invitationId).active);

        // Approval turns the invitation into connected and adds a connection named after the
        // claiming agent.
        RelayClient.approveConnectInvitation(app, created.invitationId);
        assertEquals("connected", WalletRelayUtils.getConnectInvitation(app, created.invitationId, created.connectKey).status);
        assertEquals("Shopper", RelayClient.listConnections(app).get(0).agentName);

        // A second, unclaimed invitation is cancelled using its id and connect key.
        ConnectInvitationUi other = WalletRelayUtils.createConnectInvitation(app);
        assertEquals("cancelled", WalletRelayUtils.cancelConnectInvitation(app, other.invitationId, other.connectKey).status);
    }

    /**
     * Reads the relay's whole state. Unlike admin, it does not check the response code.
     */
    private JSONObject relayState() throws Exception {
        try (Response response = http.newCall(new Request.Builder().url(relay.baseUrl() + "/admin/state").build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }
}
