/*
 * Stands in for the wallet's relay server (RelayClient, WalletRelayUtils, RelayPushService and the
 * pairing calls of PaymentApprovalHelper): the device registry, payment requests with their event
 * cursor and statuses, the legacy payment-intent routes, Connect Key invitations, agent
 * connections, pairing sessions and the app WebSocket /v1/ws/app. State lives in memory and comes
 * from the requests it gets. HTTP and WebSocket are served by OkHttp's MockWebServer on one
 * loopback port.
 *
 * Devices: a device id is trusted on first use with the token it brings (POST /v1/devices/app or
 * any authenticated call); after that a wrong token gets 401. Credentials are read from the
 * X-App-Device-Id / X-App-Device-Token headers, the device_id / token query, or the JSON body.
 *
 * Admin routes (no auth), for a person or a test to put things on the relay:
 *   POST /admin/payment-requests[?device_id=D]   body: a payment request object; request_id,
 *        status (pending) and created_at are filled in when absent. Without device_id every device
 *        sees it. Answers {payment_request, seq}.
 *   POST /admin/payment-requests/{id}/status     body: {status, tx_hash?, error?}, a relay-side change
 *        (e.g. confirmed, expired), applied without the transition check.
 *   POST /admin/pairing-sessions                 body: {agent_identity{agent_id, agent_name, runtime,
 *        device_label, source}, requested_scopes[], expires_in_seconds?}. Answers {pairing_session}.
 *   POST /admin/connect-invitations/claim        body: {connect_key, agent_identity{...},
 *        requested_scopes[], identity_review?}: an agent claims a waiting invitation. The review
 *        defaults to verified with approval allowed.
 *   POST /admin/retire                           body: {route: "GET /v1/payment-requests/events",
 *        status: 404|405|410|501}: answer that route like an older relay (status 0 restores it).
 *   GET  /admin/state                            everything the relay holds.
 *
 * Run: java stubs.relay.RelayStandIn [port] (see README.md); in-process: start(), baseUrl(), close().
 */
package stubs.relay;

import java.net.InetAddress;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RelayStandIn extends Dispatcher implements AutoCloseable {
    static final Map<String, Set<String>> TRANSITIONS = new HashMap<>();
    static {
        TRANSITIONS.put("pending", new HashSet<>(Arrays.asList("signed", "broadcasted", "failed", "expired", "rejected")));
        TRANSITIONS.put("signed", new HashSet<>(Arrays.asList("broadcasted", "failed", "expired", "rejected")));
        TRANSITIONS.put("broadcasted", new HashSet<>(Arrays.asList("confirmed", "failed")));
    }
    static final Set<String> TERMINAL_INVITATION = new HashSet<>(Arrays.asList("connected", "rejected", "cancelled", "expired"));

    /** Thrown inside a handler to answer with an HTTP error. */
    static final class Fail extends RuntimeException {
        final int status;
        Fail(int status, String message) { super(message); this.status = status; }
    }

    static final class Event {
        final long seq; final String type; final String requestId; final String deviceId;
        Event(long seq, String type, String requestId, String deviceId) {
            this.seq = seq; this.type = type; this.requestId = requestId; this.deviceId = deviceId;
        }
    }

    private final MockWebServer server = new MockWebServer();
    private final SecureRandom random = new SecureRandom();
    // device_id -> {token, push_token, provider, registered_at}
    private final Map<String, JSONObject> devices = new LinkedHashMap<>();
    // request_id -> request; requestDevice: request_id -> addressed device ("" = every device)
    private final Map<String, JSONObject> requests = new LinkedHashMap<>();
    private final Map<String, String> requestDevice = new HashMap<>();
    private final List<Event> events = new ArrayList<>();
    private long seq;
    private final Map<String, JSONObject> invitations = new LinkedHashMap<>();
    private final Map<String, String> invitationDevice = new HashMap<>();
    private final Map<String, String> invitationKey = new HashMap<>();
    private final Map<String, JSONObject> connections = new LinkedHashMap<>();
    private final Map<String, String> connectionDevice = new HashMap<>();
    private final Map<String, JSONObject> sessions = new LinkedHashMap<>();
    private final Map<String, Integer> retired = new HashMap<>();
    private final Map<String, List<WebSocket>> sockets = new HashMap<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8787;
        RelayStandIn relay = start(port);
        System.out.println("Relay stand-in listening on " + relay.baseUrl());
        Thread.currentThread().join();
    }

    /** Starts on a free loopback port. */
    public static RelayStandIn start() throws Exception { return start(0); }

    public static RelayStandIn start(int port) throws Exception {
        RelayStandIn relay = new RelayStandIn();
        relay.server.setDispatcher(relay);
        relay.server.start(InetAddress.getByName("127.0.0.1"), port);
        return relay;
    }

    public String baseUrl() { return "http://127.0.0.1:" + server.getPort(); }

    @Override public void close() throws Exception {
        boolean open;
        synchronized (this) {
            open = !sockets.isEmpty();
            for (List<WebSocket> list : sockets.values()) for (WebSocket ws : list) ws.close(1001, "relay stopped");
            sockets.clear();
        }
        // The close frames reach the apps before the server goes away.
        if (open) Thread.sleep(200);
        server.shutdown();
    }

    @Override public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String method = request.getMethod();
        List<String> seg = url.pathSegments();
        String bodyText = request.getBody().readUtf8();
        try {
            JSONObject body = bodyText.isEmpty() ? new JSONObject() : new JSONObject(bodyText);
            synchronized (this) {
                String route = method + " " + routeName(seg);
                Integer retiredStatus = retired.get(route);
                if (retiredStatus != null) throw new Fail(retiredStatus, "Not served by this relay version");
                if (seg.size() == 3 && "/v1/ws/app".equals(url.encodedPath())) return upgrade(request, url);
                Object out = "admin".equals(seg.get(0)) ? admin(method, seg, url, body) : api(method, seg, request, url, body);
                return json(200, out == null ? new JSONObject() : out);
            }
        } catch (Fail f) {
            return json(f.status, error(f.getMessage()));
        } catch (JSONException | NumberFormatException e) {
            return json(400, error("Malformed input: " + e.getMessage()));
        }
    }

    // Route name with ids replaced by {id}, e.g. "/v1/payment-requests/{id}/status".
    static String routeName(List<String> seg) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < seg.size(); i++) {
            String s = seg.get(i);
            boolean fixed = i < 2 || s.equals("status") || s.equals("approve") || s.equals("reject")
                    || s.equals("push-token") || s.equals("events") || s.equals("claim") || s.equals("app")
                    || (i == 2 && seg.get(1).equals("pairing"));
            b.append('/').append(fixed ? s : "{id}");
        }
        return b.toString();
    }

    private Object api(String method, List<String> seg, RecordedRequest req, HttpUrl url, JSONObject body) throws JSONException {
        String area = seg.size() > 1 ? seg.get(1) : "";
        int n = seg.size();
        if (!"v1".equals(seg.get(0))) throw new Fail(404, "Unknown route");
        switch (area) {
            case "devices": {
                if (n == 3 && seg.get(2).equals("app")) {
                    need(method, "POST");
                    return new JSONObject().put("device", publicDevice(auth(req, url, body)));
                }
                if (n == 5 && seg.get(2).equals("app") && seg.get(4).equals("push-token")) {
                    need(method, "PUT");
                    String device = auth(req, url, body);
                    if (!device.equals(seg.get(3))) throw new Fail(403, "Device id does not match the path");
                    String pushToken = body.optString("push_token", "").trim();
                    if (pushToken.isEmpty()) throw new Fail(400, "push_token is required");
                    devices.get(device).put("push_token", pushToken).put("provider", body.optString("provider", ""));
                    return new JSONObject().put("device", publicDevice(device));
                }
                break;
            }
            case "payment-requests":
            case "payment-intents": {
                boolean legacy = area.equals("payment-intents");
                String device = auth(req, url, body);
                if (n == 2) {
                    need(method, "GET");
                    JSONArray items = new JSONArray();
                    for (String id : requests.keySet()) if (visible(id, device)) items.put(legacy ? legacyIntent(id) : requests.get(id));
                    return new JSONObject().put("items", items);
                }
                if (n == 3 && !legacy && seg.get(2).equals("events")) {
                    need(method, "GET");
                    long since = Long.parseLong(nonBlank(url.queryParameter("since"), "0"));
                    JSONArray items = new JSONArray();
                    for (Event e : events) {
                        if (e.seq > since && (e.deviceId.isEmpty() || e.deviceId.equals(device))) {
                            items.put(new JSONObject().put("type", e.type).put("seq", e.seq).put("request_id", e.requestId));
                        }
                    }
                    return new JSONObject().put("latest_seq", seq).put("reset_required", since > seq).put("items", items);
                }
                String id = seg.get(2);
                if (!requests.containsKey(id) || !visible(id, device)) throw new Fail(404, "Unknown payment request");
                if (n == 3) {
                    need(method, "GET");
                    return legacy ? new JSONObject().put("intent", legacyIntent(id)) : new JSONObject().put("payment_request", requests.get(id));
                }
                if (n == 4 && seg.get(3).equals("status")) {
                    need(method, "POST");
                    String status = normalizeStatus(body.optString("status", ""));
                    String current = normalizeStatus(requests.get(id).optString("status", ""));
                    if (!status.equals(current)) {
                        Set<String> allowed = TRANSITIONS.get(current);
                        if (allowed == null || !allowed.contains(status)) {
                            throw new Fail(409, "Status " + current + " cannot move to " + status);
                        }
                    }
                    JSONObject updated = setStatus(id, status, body);
                    return legacy ? new JSONObject() : updated;
                }
                break;
            }
            case "connect-invitations": {
                String device = auth(req, url, body);
                if (n == 2 && method.equals("POST")) {
                    String id = "ci_" + hex(8);
                    String key = "vck_" + hex(16);
                    long seconds = body.optLong("expires_in_seconds", 300L);
                    JSONObject inv = new JSONObject()
                            .put("connect_invitation_id", id)
                            .put("status", "waiting")
                            .put("expires_at", Instant.now().plusSeconds(seconds).toString())
                            .put("requested_scopes", new JSONArray());
                    invitations.put(id, inv);
                    invitationDevice.put(id, device);
                    invitationKey.put(id, key);
                    return new JSONObject().put("connect_key", key).put("connect_invitation", inv);
                }
                if (n == 2) {
                    need(method, "GET");
                    JSONArray items = new JSONArray();
                    for (String id : invitations.keySet()) if (device.equals(invitationDevice.get(id))) items.put(invitation(id));
                    return new JSONObject().put("items", items);
                }
                String id = seg.get(2);
                if (!device.equals(invitationDevice.get(id))) throw new Fail(404, "Unknown connect invitation");
                JSONObject inv = invitation(id);
                String status = inv.getString("status");
                if (n == 3 && method.equals("DELETE")) {
                    if (TERMINAL_INVITATION.contains(status)) throw new Fail(409, "Invitation is " + status);
                    inv.put("status", "cancelled");
                    return new JSONObject().put("connect_invitation", inv);
                }
                if (n == 3) {
                    need(method, "GET");
                    return new JSONObject().put("connect_invitation", inv);
                }
                if (n == 4 && seg.get(3).equals("approve")) {
                    need(method, "POST");
                    if (!"claimed".equals(status)) throw new Fail(409, "Only a claimed invitation can be approved");
                    JSONObject review = inv.optJSONObject("identity_review");
                    if (review == null || !review.optBoolean("approval_allowed", false)) throw new Fail(409, "Identity review does not allow approval");
                    JSONObject connection = newConnection(device, inv.optString("pairing_session_id", ""),
                            inv.optJSONObject("agent_identity"), inv.optJSONArray("requested_scopes"));
                    inv.put("status", "connected").put("connection_id", connection.getString("connection_id"));
                    return new JSONObject().put("connect_invitation", inv);
                }
                if (n == 4 && seg.get(3).equals("reject")) {
                    need(method, "POST");
                    if (TERMINAL_INVITATION.contains(status)) throw new Fail(409, "Invitation is " + status);
                    inv.put("status", "rejected");
                    return new JSONObject().put("connect_invitation", inv);
                }
                break;
            }
            case "connections": {
                String device = auth(req, url, body);
                if (n == 2) {
                    need(method, "GET");
                    JSONArray items = new JSONArray();
                    for (String id : connections.keySet()) if (device.equals(connectionDevice.get(id))) items.put(connections.get(id));
                    return new JSONObject().put("items", items);
                }
                if (n == 3) {
                    need(method, "DELETE");
                    String id = seg.get(2);
                    if (!device.equals(connectionDevice.get(id))) throw new Fail(404, "Unknown connection");
                    JSONObject c = connections.get(id);
                    String now = Instant.now().toString();
                    c.put("status", "revoked").put("connection_token", "").put("updated_at", now);
                    return new JSONObject().put("connection", c);
                }
                break;
            }
            case "pairing": {
                if (n >= 4 && seg.get(2).equals("sessions")) {
                    JSONObject session = session(seg.get(3));
                    if (n == 4) {
                        need(method, "GET");
                        return new JSONObject().put("pairing_session", session);
                    }
                    if (n == 5 && (seg.get(4).equals("approve") || seg.get(4).equals("reject"))) {
                        need(method, "POST");
                        String device = auth(req, url, body);
                        if (!"pending".equals(session.optString("status"))) throw new Fail(409, "Pairing session is " + session.optString("status"));
                        if (seg.get(4).equals("reject")) {
                            session.put("status", "rejected");
                            return new JSONObject().put("pairing_session", session);
                        }
                        // Granted scopes are those asked for in the request that the session requested.
                        JSONArray requested = session.optJSONArray("requested_scopes");
                        JSONArray asked = body.optJSONArray("scopes");
                        JSONArray granted = new JSONArray();
                        for (int i = 0; i < requested.length(); i++) {
                            String s = requested.getString(i);
                            if (asked == null || contains(asked, s)) granted.put(s);
                        }
                        JSONObject connection = newConnection(device, session.getString("pairing_session_id"),
                                session.optJSONObject("agent_identity"), granted);
                        session.put("status", "approved").put("connection_id", connection.getString("connection_id"));
                        return new JSONObject().put("pairing_session", session).put("connection", connection);
                    }
                }
                break;
            }
            default:
                break;
        }
        throw new Fail(404, "Unknown route");
    }

    private Object admin(String method, List<String> seg, HttpUrl url, JSONObject body) throws JSONException {
        String route = method + " " + String.join("/", seg);
        if (route.equals("POST admin/payment-requests")) {
            String id = nonBlank(body.optString("request_id", ""), "pr_" + hex(6));
            if (requests.containsKey(id)) throw new Fail(409, "Payment request " + id + " exists");
            body.put("request_id", id);
            body.put("status", normalizeStatus(body.optString("status", "")));
            if (!body.has("created_at") && !body.has("created_at_ms")) body.put("created_at", Instant.now().toString());
            JSONObject velarum = body.optJSONObject("velarum");
            if (velarum == null) body.put("velarum", velarum = new JSONObject());
            velarum.put("request_id", id);
            String device = nonBlank(url.queryParameter("device_id"), "");
            requests.put(id, body);
            requestDevice.put(id, device);
            return new JSONObject().put("payment_request", body).put("seq", event("payment_request.created", id));
        }
        if (seg.size() == 4 && seg.get(1).equals("payment-requests") && seg.get(3).equals("status") && method.equals("POST")) {
            if (!requests.containsKey(seg.get(2))) throw new Fail(404, "Unknown payment request");
            return setStatus(seg.get(2), normalizeStatus(body.optString("status", "")), body);
        }
        if (route.equals("POST admin/pairing-sessions")) {
            return new JSONObject().put("pairing_session", newSession(body.optJSONObject("agent_identity"),
                    body.optJSONArray("requested_scopes"), body.optLong("expires_in_seconds", 600L)));
        }
        if (route.equals("POST admin/connect-invitations/claim")) {
            String key = body.optString("connect_key", "").trim();
            String id = null;
            for (Map.Entry<String, String> e : invitationKey.entrySet()) if (e.getValue().equals(key)) id = e.getKey();
            if (id == null) throw new Fail(404, "Unknown connect key");
            JSONObject inv = invitation(id);
            if (!"waiting".equals(inv.getString("status"))) throw new Fail(409, "Invitation is " + inv.getString("status"));
            JSONObject agent = body.optJSONObject("agent_identity");
            if (agent == null || agent.optString("agent_name", "").trim().isEmpty()) throw new Fail(400, "agent_identity.agent_name is required");
            JSONArray scopes = body.optJSONArray("requested_scopes");
            JSONObject session = newSession(agent, scopes, 300L);
            session.put("status", "claimed");
            JSONObject review = body.optJSONObject("identity_review");
            if (review == null) {
                review = new JSONObject().put("state", "verified").put("approval_allowed", true).put("reason_code", "identity_verified")
                        .put("agent", new JSONObject().put("agent_id", agent.optString("agent_id", ""))
                                .put("name", agent.optString("agent_name", "")).put("runtime", agent.optString("runtime", ""))
                                .put("status", "active"));
            }
            inv.put("status", "claimed")
                    .put("pairing_session_id", session.getString("pairing_session_id"))
                    .put("agent_identity", agent)
                    .put("requested_scopes", scopes == null ? new JSONArray() : scopes)
                    .put("identity_assurance", review.optString("state", ""))
                    .put("identity_review", review);
            notify(invitationDevice.get(id), new JSONObject().put("type", "connect_invitation.claimed").put("connect_invitation_id", id));
            return new JSONObject().put("connect_invitation", inv);
        }
        if (route.equals("POST admin/retire")) {
            int status = body.optInt("status", 0);
            if (status == 0) retired.remove(body.getString("route"));
            else retired.put(body.getString("route"), status);
            return new JSONObject().put("retired", new JSONObject(retired));
        }
        if (route.equals("GET admin/state")) {
            JSONArray eventItems = new JSONArray();
            for (Event e : events) eventItems.put(new JSONObject().put("seq", e.seq).put("type", e.type).put("request_id", e.requestId));
            return new JSONObject().put("devices", new JSONObject(devices)).put("payment_requests", new JSONObject(requests))
                    .put("events", eventItems).put("connect_invitations", new JSONObject(invitations))
                    .put("connections", new JSONObject(connections)).put("pairing_sessions", new JSONObject(sessions));
        }
        throw new Fail(404, "Unknown admin route");
    }

    private MockResponse upgrade(RecordedRequest req, HttpUrl url) throws JSONException {
        String device = auth(req, url, new JSONObject());
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override public void onOpen(WebSocket ws, Response response) {
                synchronized (RelayStandIn.this) { sockets.computeIfAbsent(device, k -> new ArrayList<>()).add(ws); }
            }
            @Override public void onClosing(WebSocket ws, int code, String reason) { ws.close(1000, null); drop(ws); }
            @Override public void onClosed(WebSocket ws, int code, String reason) { drop(ws); }
            @Override public void onFailure(WebSocket ws, Throwable t, Response response) { drop(ws); }
            private void drop(WebSocket ws) {
                synchronized (RelayStandIn.this) { List<WebSocket> deviceSockets = sockets.get(device); if (deviceSockets != null) deviceSockets.remove(ws); }
            }
        });
    }

    /** Returns the authenticated device id; an unknown device is registered with its token. */
    private String auth(RecordedRequest req, HttpUrl url, JSONObject body) throws JSONException {
        String device = nonBlank(req.getHeader("X-App-Device-Id"), nonBlank(url.queryParameter("device_id"), body.optString("device_id", "")));
        String token = nonBlank(req.getHeader("X-App-Device-Token"), nonBlank(url.queryParameter("token"), body.optString("token", "")));
        if (device.isEmpty() || token.isEmpty()) throw new Fail(401, "Device credentials are required");
        JSONObject known = devices.get(device);
        if (known == null) {
            devices.put(device, new JSONObject().put("token", token).put("registered_at", Instant.now().toString()));
        } else if (!known.getString("token").equals(token)) {
            throw new Fail(401, "Device token does not match");
        }
        return device;
    }

    private JSONObject publicDevice(String device) throws JSONException {
        JSONObject d = devices.get(device);
        return new JSONObject().put("device_id", device).put("registered_at", d.optString("registered_at"))
                .put("push_provider", d.optString("provider", "")).put("push_registered", d.has("push_token"));
    }

    private boolean visible(String requestId, String device) {
        String target = requestDevice.get(requestId);
        return target != null && (target.isEmpty() || target.equals(device));
    }

    private JSONObject legacyIntent(String id) throws JSONException {
        return new JSONObject(requests.get(id).toString()).put("intent_id", id);
    }

    private JSONObject setStatus(String id, String status, JSONObject body) throws JSONException {
        JSONObject r = requests.get(id);
        r.put("status", status).put("updated_at", Instant.now().toString());
        if (body.has("tx_hash")) r.put("tx_hash", body.getString("tx_hash"));
        if (body.has("error")) r.put("error", body.getString("error"));
        event("payment_request.updated", id);
        return r;
    }

    private long event(String type, String requestId) throws JSONException {
        String device = requestDevice.get(requestId);
        events.add(new Event(++seq, type, requestId, device));
        JSONObject hint = new JSONObject().put("type", type).put("seq", seq).put("request_id", requestId);
        if (device.isEmpty()) for (String d : sockets.keySet()) notify(d, hint);
        else notify(device, hint);
        return seq;
    }

    private void notify(String device, JSONObject message) {
        List<WebSocket> list = sockets.get(device);
        if (list != null) for (WebSocket ws : list) ws.send(message.toString());
    }

    // The invitation with its expiry applied.
    private JSONObject invitation(String id) throws JSONException {
        JSONObject inv = invitations.get(id);
        if (inv == null) throw new Fail(404, "Unknown connect invitation");
        if (!TERMINAL_INVITATION.contains(inv.getString("status"))
                && Instant.parse(inv.getString("expires_at")).isBefore(Instant.now())) {
            inv.put("status", "expired");
        }
        return inv;
    }

    private JSONObject session(String idOrCode) throws JSONException {
        for (JSONObject s : sessions.values()) {
            if (s.getString("pairing_session_id").equals(idOrCode) || s.getString("pairing_code").equalsIgnoreCase(idOrCode)) {
                if ("pending".equals(s.getString("status")) && Instant.parse(s.getString("expires_at")).isBefore(Instant.now())) {
                    s.put("status", "expired");
                }
                return s;
            }
        }
        throw new Fail(404, "Unknown pairing session");
    }

    private JSONObject newSession(JSONObject agent, JSONArray scopes, long seconds) throws JSONException {
        String id = "ps_" + hex(8);
        String code = hex(4).toUpperCase();
        JSONObject s = new JSONObject()
                .put("pairing_session_id", id)
                .put("pairing_code", code)
                .put("status", "pending")
                .put("pairing_uri", "velarumpay://pair?code=" + code)
                .put("expires_at", Instant.now().plusSeconds(seconds).toString())
                .put("requested_scopes", scopes == null ? new JSONArray() : scopes)
                .put("agent_identity", agent == null ? new JSONObject() : agent);
        sessions.put(id, s);
        return s;
    }

    private JSONObject newConnection(String device, String sessionId, JSONObject agent, JSONArray scopes) throws JSONException {
        String id = "conn_" + hex(8);
        String now = Instant.now().toString();
        JSONObject c = new JSONObject()
                .put("connection_id", id)
                .put("connection_token", "act_" + hex(16))
                .put("pairing_session_id", sessionId)
                .put("agent_identity", agent == null ? new JSONObject() : agent)
                .put("scopes", scopes == null ? new JSONArray() : scopes)
                .put("status", "active")
                .put("created_at", now)
                .put("updated_at", now)
                .put("last_activity_at", now)
                .put("expires_at", Instant.now().plusSeconds(90L * 24 * 3600).toString());
        connections.put(id, c);
        connectionDevice.put(id, device);
        return c;
    }

    static String normalizeStatus(String value) {
        if (value == null || value.isEmpty() || value.equals("pending_user_approval")) return "pending";
        if (value.equals("broadcasting")) return "broadcasted";
        if (value.equals("signed_locally")) return "signed";
        return value;
    }

    static boolean contains(JSONArray a, String value) {
        for (int i = 0; i < a.length(); i++) if (value.equals(a.optString(i))) return true;
        return false;
    }

    static void need(String method, String wanted) {
        if (!method.equals(wanted)) throw new Fail(405, "Method " + method + " not allowed");
    }

    static String nonBlank(String value, String fallback) {
        return value == null || value.trim().isEmpty() ? fallback : value.trim();
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x & 0xff));
        return s.toString();
    }

    static JSONObject error(String message) {
        try { return new JSONObject().put("error", message); } catch (JSONException e) { throw new IllegalStateException(e); }
    }

    static MockResponse json(int status, Object body) {
        return new MockResponse().setResponseCode(status)
                .setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }
}
