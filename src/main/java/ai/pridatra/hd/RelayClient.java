/*
 * Talks to the relay HTTP service: it resolves and checks the relay base URL from preferences,
 * sends GET and JSON-body requests through one shared OkHttp client, and turns replies into
 * payment requests, connections, connect invitations and pairing records, many of which are saved
 * through InboxStore. Authenticated calls carry the device id and token as query parameters, JSON
 * body fields or X-App-Device headers. Payment calls try the payment-requests endpoints first and
 * fall back to older endpoints only when isMissingEndpoint sees status 404, 405, 410 or 501.
 * Incremental inbox sync keeps a sequence cursor in SharedPreferences under a key derived from the
 * relay URL and the device id.
 */
package ai.pridatra.hd;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.util.Log;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.data.LocalRepository;
import app.pairing.PairingRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import okhttp3.RequestBody;

public final class RelayClient {
    /**
     * Client used by getJson, getJsonWithDeviceAuth and sendJson; its settings come from
     * WalletRelayUtils.buildHttpClient.
     */
    public static final okhttp3.OkHttpClient client = WalletRelayUtils.buildHttpClient();

    // Second client with a 15 second timeout and a 20 second interval.
    public static final okhttp3.OkHttpClient pollClient;

    static {
        okhttp3.OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, unit);
        // OkHttp sends HTTP/2 and web socket pings at this interval and fails the connection when
        // a pong does not arrive in time.
        builder.pingInterval(20L, unit);
        pollClient = new okhttp3.OkHttpClient(builder);
    }

    public LocalRepository repository;
    public okhttp3.WebSocket webSocket;

    /**
     * Sends the device credentials in the JSON body; the reply is parsed with
     * ConnectInvitation.fromJson and wrapped in a ClaimRecord, but nothing is returned to the
     * caller.
     */
    public static void approveConnectInvitation(Application app, String id) throws RelayHttpException, IOException, JSONException {
        JSONObject b = new JSONObject()
                .put("device_id", InboxStore.deviceId(app))
                .put("token", SecureWalletStore.deviceToken(app));
        new ClaimRecord(ConnectInvitation.fromJson("", sendJson(app, "POST",
                "/v1/connect-invitations/" + urlEncode(id) + "/approve", b)));
    }

    public static String baseUrl(Context c) {
        // Runs before the URL is read, on every resolution.
        InboxStore.checkOfficialRelay(c);
        String configuredBaseUrl = c.getSharedPreferences("pridatra_payment_inbox", Context.MODE_PRIVATE).getString("relay_url", "https://relay.wallet.example").replaceAll("/+$", "");
        if (configuredBaseUrl.startsWith("https://")) return configuredBaseUrl;
        if (!configuredBaseUrl.startsWith("http://")) {
            throw new IllegalStateException("Relay URL must start with https:// (or http:// for a local development host).");
        }
        // Reduces the URL to its bare host: it drops the scheme, then any path, then any user info
        // before '@', then the port.
        String authority = configuredBaseUrl;
        int positionBegin = authority.indexOf("://");
        if (positionBegin >= 0) authority = authority.substring(positionBegin + 3);
        int positionEnd = authority.indexOf('/');
        if (positionEnd >= 0) authority = authority.substring(0, positionEnd);
        positionEnd = authority.indexOf('@');
        if (positionEnd >= 0) authority = authority.substring(positionEnd + 1);
        // A bracketed IPv6 literal keeps its brackets, so it can never equal one of the dev host
        // names below and plain http to it is rejected.
        if (authority.startsWith("[")) {
            positionEnd = authority.indexOf(']');
            if (positionEnd >= 0) authority = authority.substring(0, positionEnd + 1);
        } else {
            // Drops the port and lower-cases the host, so "LOCALHOST:3000" compares as
            // "localhost".
            positionEnd = authority.indexOf(':');
            if (positionEnd >= 0) authority = authority.substring(0, positionEnd);
            authority = authority.toLowerCase(Locale.US);
        }
        boolean devHost =
                "localhost".equals(authority)
                        || "127.0.0.1".equals(authority)
                        || "10.0.2.2".equals(authority)
                        || "10.0.3.2".equals(authority);
        if (!devHost) {
            throw new IllegalStateException("Relay URL must use https:// - cleartext http is only allowed for local development hosts.");
        }
        return configuredBaseUrl;
    }

    /**
     * Returns the first value that is non-null, not blank and not the text "null" in any case,
     * trimmed, or "" when none qualifies. Example: (null, "  ", "NULL", " a ") gives "a".
     */
    public static String firstNonBlank(String... values) {
        for (String value : values) {
            if (value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value.trim())) return value.trim();
        }
        return "";
    }

    /**
     * The relay answers the DELETE with the updated connection object, and that object is saved
     * locally, so the stored record mirrors the relay's state after deletion rather than being
     * removed.
     */
    public static void deleteConnection(Application app, Connection c) throws RelayHttpException, IOException, JSONException {
        JSONObject b = new JSONObject()
                .put("device_id", InboxStore.deviceId(app))
                .put("token", SecureWalletStore.deviceToken(app));
        InboxStore.saveConnection(app, Connection.fromJson(
                sendJson(app, "DELETE", "/v1/connections/" + urlEncode(c.id), b).getJSONObject("connection")));
    }

    /**
     * Starts with "?", so it can only be appended to a path that has no query string yet.
     */
    public static String deviceQuery(Context c) {
        return "?device_id=" + urlEncode(InboxStore.deviceId(c)) +
                "&token=" + urlEncode(SecureWalletStore.deviceToken(c));
    }

    /**
     * Authenticates with headers rather than query parameters, unlike the legacy and list calls
     * that use deviceQuery.
     */
    public static ClaimRecord fetchConnectInvitation(Application app, String id) throws RelayHttpException, IOException, JSONException {
        JSONObject j = getJsonWithDeviceAuth(app, "/v1/connect-invitations/" + urlEncode(id));
        return new ClaimRecord(ConnectInvitation.fromJson("", j));
    }

    /**
     * Tries the payment-requests endpoint and, only if that endpoint is missing, the legacy
     * payment-intents endpoint, whose reply wraps the data in "intent". Both paths end in
     * PaymentIntent.parse of the request's root JSON.
     */
    public static PaymentIntent fetchPaymentIntent(ContextWrapper c, String id) throws RelayHttpException, IOException, JSONException {
        PaymentRequest request;
        try {
            JSONObject j = getJsonWithDeviceAuth(c, "/v1/payment-requests/" + urlEncode(id));
            request = new PaymentRequest(j);
        } catch (Exception e) {
            // Java's precise rethrow lets this catch-all rethrow e even though only the declared
            // checked exceptions can reach it.
            if (!isMissingEndpoint(e)) throw e;
            try {
                JSONObject j = getJson(c, "/v1/payment-intents/" + urlEncode(id) + deviceQuery(c));
                request = PaymentIntent.parse(j.getJSONObject("intent")).request;
            } catch (Exception legacyError) {
                // Keeps the first failure attached, so a failing fallback still reports why the
                // primary endpoint was skipped.
                legacyError.addSuppressed(e);
                throw legacyError;
            }
        }
        return PaymentIntent.parse(request.root);
    }

    public static PairingRecord fetchPairingSession(Application app, String id) throws RelayHttpException, IOException, JSONException {
        // Plain GET without device credentials; a missing "pairing_session" object throws
        // JSONException.
        JSONObject session = getJson(app, "/v1/pairing/sessions/" +
                urlEncode(id)).getJSONObject("pairing_session");
        JSONObject agent = session.optJSONObject("agent_identity");
        // A missing agent_identity becomes an empty object, so the defaults "Unknown agent" and
        // "unknown" apply below.
        if (agent == null) agent = new JSONObject();
        JSONArray scopes = session.optJSONArray("requested_scopes");
        ArrayList<String> requestedScopes = new ArrayList<>();
        if (scopes != null) {
            for (int i = 0; i < scopes.length(); i++) {
                String scope = scopes.optString(i, "").trim();
                // Trims each scope, drops blanks and keeps only the first copy, in order: ["read",
                // " read ", ""] gives ["read"].
                if (scope.length() > 0 && !requestedScopes.contains(scope)) {
                    requestedScopes.add(scope);
                }
            }
        }
        PairingRecord record = new PairingRecord();
        record.sessionId = session.optString("pairing_session_id", "");
        record.pairingCode = session.optString("pairing_code", "");
        record.status = session.optString("status", "");
        String pairingUri = session.optString("pairing_uri", "");
        String agentId = agent.optString("agent_id", "");
        record.agentName = agent.optString("agent_name", "Unknown agent");
        record.runtime = agent.optString("runtime", "unknown");
        record.deviceLabel = agent.optString("device_label", "");
        String source = agent.optString("source", "");
        String expiresAt = session.optString("expires_at", "");
        record.requestedScopes = requestedScopes;
        return record;
    }

    public static JSONObject getJson(Context c, String path) throws RelayHttpException, IOException, JSONException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(baseUrl(c) + path);
        builder.get();
        okhttp3.Request request = builder.build();
        // Try-with-resources closes the response on every path. The body is read before the status
        // check, and a non-2xx status becomes a RelayHttpException carrying the code. An empty
        // body on success makes new JSONObject("") throw JSONException.
        try (okhttp3.Response r = client.newCall(request).execute()) {
            okhttp3.ResponseBody body = r.body();
            String raw = body == null ? "" : body.string();
            if (!r.isSuccessful()) throw new RelayHttpException(r.code());
            return new JSONObject(raw);
        }
    }

    public static JSONObject getJsonWithDeviceAuth(Context c, String path) throws RelayHttpException, IOException, JSONException {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(baseUrl(c) + path);
        // Same request as getJson except that the device id and token travel as headers instead of
        // in the URL.
        builder.header("X-App-Device-Id", InboxStore.deviceId(c));
        builder.header("X-App-Device-Token", SecureWalletStore.deviceToken(c));
        builder.get();
        okhttp3.Request request = builder.build();
        try (okhttp3.Response r = client.newCall(request).execute()) {
            okhttp3.ResponseBody body = r.body();
            String raw = body == null ? "" : body.string();
            if (!r.isSuccessful()) throw new RelayHttpException(r.code());
            return new JSONObject(raw);
        }
    }

    // True when the relay reports that the endpoint does not exist (or is no longer supported).
    public static boolean isMissingEndpoint(Exception error) {
        Throwable current = error;
        while (current != null) {
            if (current instanceof RelayHttpException) {
                int code = ((RelayHttpException) current).statusCode;
                // Only the first RelayHttpException found along the cause chain decides; a deeper
                // one is never examined.
                return code == 404 || code == 405 || code == 410 || code == 501;
            }
            current = current.getCause();
        }
        return false;
    }

    public static void registerPushToken(Context c, String t) {
        try {
            // Registers the device first and then sets its push token; if the registration call
            // throws, the token call is never made.
            sendJson(c, "POST", "/v1/devices/app", new JSONObject()
                    .put("device_id", InboxStore.deviceId(c))
                    .put("token", SecureWalletStore.deviceToken(c)));
            sendJson(c, "PUT", "/v1/devices/app/" + urlEncode(InboxStore.deviceId(c)) + "/push-token",
                    new JSONObject().put("device_id", InboxStore.deviceId(c))
                            .put("token", SecureWalletStore.deviceToken(c))
                            .put("provider", "fcm")
                            .put("push_token", t));
        } catch (Throwable e) {
            // sneakyThrow always throws, so this throw is never reached; it only lets the compiler
            // accept the checked exceptions that escape undeclared.
            throw sneakyThrow(e);
        }
    }

    public static void rejectConnectInvitation(Application app, String id) throws RelayHttpException, IOException, JSONException {
        JSONObject b = new JSONObject()
                .put("device_id", InboxStore.deviceId(app))
                .put("token", SecureWalletStore.deviceToken(app));
        new ClaimRecord(ConnectInvitation.fromJson("", sendJson(app, "POST",
                "/v1/connect-invitations/" + urlEncode(id) + "/reject", b)));
    }

    /**
     * Always attaches the JSON body. Any method other than PATCH, PUT or DELETE, including "GET"
     * or a lowercase name, is sent as POST. An empty success body yields an empty JSONObject
     * instead of a parse error.
     */
    public static JSONObject sendJson(Context c, String method, String path, JSONObject body) throws RelayHttpException, IOException, JSONException {
        okhttp3.RequestBody b = RequestBody.create(body.toString(), JSON_MEDIA_TYPE);
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(baseUrl(c) + path);
        if ("PATCH".equals(method)) {
            builder.method("PATCH", b);
        } else if ("PUT".equals(method)) {
            builder.method("PUT", b);
        } else if ("DELETE".equals(method)) {
            builder.method("DELETE", b);
        } else {
            builder.method("POST", b);
        }
        okhttp3.Request request = builder.build();
        try (okhttp3.Response r = client.newCall(request).execute()) {
            okhttp3.ResponseBody rb = r.body();
            String raw = rb == null ? "" : rb.string();
            if (!r.isSuccessful()) throw new RelayHttpException(r.code());
            return raw.length() == 0 ? new JSONObject() : new JSONObject(raw);
        }
    }

    /**
     * Static fields initialise in source order, but sendJson reads this only when called, after
     * class initialisation has finished.
     */
    public static final okhttp3.MediaType JSON_MEDIA_TYPE = okhttp3.MediaType.get("application/json; charset=utf-8");

    /**
     * Uses the same fallback rule as fetchPaymentIntent: the legacy status endpoint is tried only
     * when the payment-requests one is missing.
     */
    public static void syncStatus(Context c, PaymentIntent intent, String state, String hash, String reason) throws RelayHttpException, IOException, JSONException {
        try {
            updatePaymentRequestStatus(c, intent.request, state, hash, reason);
        } catch (Exception e) {
            if (!isMissingEndpoint(e)) throw e;
            try {
                updateLegacyPaymentIntentStatus(c, intent, state, hash, reason);
            } catch (Exception legacyError) {
                legacyError.addSuppressed(e);
                throw legacyError;
            }
        }
    }

    public static void updateLegacyPaymentIntentStatus(Context c, PaymentIntent intent, String state, String hash, String reason) throws RelayHttpException, IOException, JSONException {
        // The legacy id comes from the request's intentId, then the raw JSON "intent_id", then
        // intent.id; all blank throws IllegalArgumentException before any network call.
        String intentId = firstNonBlank(
                intent.request == null ? "" : intent.request.intentId,
                intent.raw == null ? "" : intent.raw.optString("intent_id", ""),
                intent.id);
        if (intentId.length() == 0) throw new IllegalArgumentException("Missing legacy payment intent id");
        sendJson(c, "POST", "/v1/payment-intents/" + urlEncode(intentId) + "/status",
                statusBody(c, state, hash, reason));
        String requestId = firstNonBlank(intent.request == null ? "" : intent.request.requestId, intent.id, intentId);
        // The local status changes only after the relay accepted the update, keyed by request id
        // when one exists.
        InboxStore.updateStatus(c, requestId, state, hash, reason);
    }

    public static void updatePaymentRequestStatus(Context c, PaymentRequest request, String state, String hash, String reason) throws RelayHttpException, IOException, JSONException {
        // A null request falls through to "" and throws IllegalArgumentException.
        String requestId = firstNonBlank(request == null ? "" : request.requestId, request == null ? "" : request.id);
        if (requestId.length() == 0) throw new IllegalArgumentException("Missing payment request id");
        JSONObject response = sendJson(c, "POST", "/v1/payment-requests/" + urlEncode(requestId) + "/status",
                statusBody(c, state, hash, reason));
        PaymentRequest updated = new PaymentRequest(response);
        // The reply is saved only if it has at least one of the three ids, so an empty or id-less
        // reply leaves the stored request unchanged.
        if (firstNonBlank(updated.requestId, updated.id, updated.intentId).length() > 0) {
            InboxStore.savePaymentRequest(c, updated);
        }
    }

    public static JSONObject statusBody(Context c, String state, String hash, String reason) throws JSONException {
        JSONObject body = new JSONObject()
                .put("device_id", InboxStore.deviceId(c))
                .put("token", SecureWalletStore.deviceToken(c))
                .put("status", state);
        // A null hash or reason is left out of the body rather than sent as JSON null.
        if (hash != null) body.put("tx_hash", hash);
        if (reason != null) body.put("error", reason);
        return body;
    }

    public static ArrayList<Connection> listConnections(Application app) throws RelayHttpException, IOException, JSONException {
        JSONArray a = getJson(app, "/v1/connections" + "?device_id=" +
                urlEncode(InboxStore.deviceId(app)) +
                "&token=" + urlEncode(SecureWalletStore.deviceToken(app))).getJSONArray("items");
        ArrayList<Connection> out = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            Connection c = Connection.fromJson(a.getJSONObject(i));
            // Each connection is saved as soon as it is parsed, so a parse failure partway through
            // keeps the earlier ones stored.
            InboxStore.saveConnection(app, c);
            out.add(c);
        }
        return out;
    }

    public static ArrayList<ConnectInvitation> listConnectInvitations(Context c) throws RelayHttpException, IOException, JSONException {
        JSONObject j = getJsonWithDeviceAuth(c, "/v1/connect-invitations");
        JSONArray a = j.getJSONArray("items");
        ArrayList<ConnectInvitation> out = new ArrayList<>();
        // Invitations are only returned, never saved locally.
        for (int i = 0; i < a.length(); i++) out.add(ConnectInvitation.fromJson("", a.getJSONObject(i)));
        return out;
    }

    public static final Object cursorLock = new Object();

    /**
     * Tries three sources in turn: event sync, full payment-request listing, then legacy payment
     * intents. Each step is taken only when the one before reports a missing endpoint, and the
     * third step's error carries the second's as suppressed.
     */
    public static ArrayList<PaymentIntent> listPaymentIntents(Context c) throws RelayHttpException, IOException, NoSuchAlgorithmException, JSONException {
        try {
            return syncPaymentRequestEvents(c);
        } catch (Exception eventError) {
            if (!isMissingEndpoint(eventError)) throw eventError;
            try {
                return listPaymentRequests(c);
            } catch (Exception e) {
                if (!isMissingEndpoint(e)) throw e;
                try {
                    JSONObject j = getJson(c, "/v1/payment-intents" + deviceQuery(c));
                    JSONArray a = j.getJSONArray("items");
                    for (int i = 0; i < a.length(); i++) {
                        InboxStore.saveIntent(c, PaymentIntent.parse(a.getJSONObject(i)));
                    }
                    return InboxStore.loadPaymentIntents(c);
                } catch (Exception legacyError) {
                    legacyError.addSuppressed(e);
                    throw legacyError;
                }
            }
        }
    }

    public static ArrayList<PaymentIntent> listPaymentRequests(Context c) throws RelayHttpException, IOException, JSONException {
        JSONObject j = getJson(c, "/v1/payment-requests" + deviceQuery(c));
        JSONArray a = j.getJSONArray("items");
        for (int i = 0; i < a.length(); i++) {
            JSONObject request = a.getJSONObject(i);
            InboxStore.savePaymentRequest(c, new PaymentRequest(request));
        }
        // Returns the whole local store, so the result also holds intents saved by earlier calls,
        // not just this reply.
        return InboxStore.loadPaymentIntents(c);
    }

    public static ArrayList<PaymentIntent> syncPaymentRequestEvents(Context c) throws RelayHttpException, IOException, NoSuchAlgorithmException, JSONException {
        // Negative stored values clamp to 0, which forces a full listing below.
        long since = Math.max(0L, c.getSharedPreferences("velarumpay_rest_sync_state", Context.MODE_PRIVATE)
                .getLong(cursorKey(c), 0L));
        JSONObject j = getJsonWithDeviceAuth(c, "/v1/payment-requests/events?since=" + since);
        long cursor = Math.max(0L, since);
        // A missing latest_seq leaves the cursor where it is; a value that is present but negative
        // or not a number becomes negative and throws.
        long latestSeq = j.has("latest_seq") ? j.optLong("latest_seq", -1L) : cursor;
        if (latestSeq < 0L) throw new IllegalArgumentException("Invalid REST event cursor");
        RequestEventPage page;
        // A full listing happens on first sync (cursor 0), on a server reset, or when the relay's
        // latest sequence is below the stored cursor. Example: stored 40, latest 35 gives a full
        // listing that resets the cursor to 35.
        if (cursor == 0L || j.optBoolean("reset_required", false) || latestSeq < cursor) {
            // The cursor cannot be continued: fall back to a full listing.
            page = new RequestEventPage(latestSeq, Collections.<String>emptyList(), true);
        } else {
            JSONArray array = j.optJSONArray("items");
            LinkedHashSet<String> ids = new LinkedHashSet<>();
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject event = array.optJSONObject(i);
                    // Any malformed event aborts the whole page before anything is fetched, so the
                    // cursor stays where it was.
                    if (event == null) throw new IllegalArgumentException("Invalid REST event projection");
                    String type = event.optString("type", "").trim();
                    if (!type.startsWith("payment_request.")) throw new IllegalArgumentException("Unexpected REST event type");
                    long seq = event.optLong("seq", -1L);
                    // Events at or below the cursor were already handled and are skipped.
                    if (seq <= cursor) continue;
                    if (seq > latestSeq) throw new IllegalArgumentException("REST event exceeds cursor window");
                    String id = event.optString("request_id", "").trim();
                    // Request ids are limited to 1..200 characters of [A-Za-z0-9_.:-].
                    boolean valid = id.length() >= 1 && id.length() <= 200;
                    for (int k = 0; valid && k < id.length(); k++) {
                        char ch = id.charAt(k);
                        valid = (ch >= 'a' && ch <= 'z') || (ch >= 'A' && ch <= 'Z') ||
                                (ch >= '0' && ch <= '9') || ch == '_' || ch == '-' || ch == '.' || ch == ':';
                    }
                    if (!valid) {
                        throw new IllegalArgumentException("Invalid REST request coordinate");
                    }
                    // The LinkedHashSet fetches each request once in first-seen order: events for
                    // a, b, a fetch a then b.
                    ids.add(id);
                }
            }
            page = new RequestEventPage(latestSeq, new ArrayList<>(ids), false);
        }
        if (page.fullListing) {
            ArrayList<PaymentIntent> intents = listPaymentRequests(c);
            // The cursor is saved only after the listing succeeded, so a failure makes the next
            // call retry the same window.
            saveSyncCursor(c, page.cursor, true);
            return intents;
        }
        // A failed fetch here throws before saveSyncCursor, so the same events are replayed next
        // time.
        for (String requestId : page.requestIds) {
            JSONObject request = getJsonWithDeviceAuth(c, "/v1/payment-requests/" + urlEncode(requestId));
            InboxStore.savePaymentRequest(c, new PaymentRequest(request));
        }
        saveSyncCursor(c, page.cursor, false);
        return InboxStore.loadPaymentIntents(c);
    }

    /**
     * With reset the value is written as given and may move backwards; otherwise the stored value
     * never decreases. Example: stored 50 with cursor 45 keeps 50, while a reset writes 45.
     * apply() writes asynchronously.
     */
    public static void saveSyncCursor(Context c, long cursor, boolean reset) throws NoSuchAlgorithmException {
        String key = cursorKey(c);
        SharedPreferences prefs = c.getSharedPreferences("velarumpay_rest_sync_state", Context.MODE_PRIVATE);
        long value = Math.max(0L, cursor);
        if (!reset) value = Math.max(value, prefs.getLong(key, 0L));
        prefs.edit().putLong(key, value).apply();
    }

    // Preference key for the event cursor, derived from the relay URL and the device id.
    public static String cursorKey(Context c) throws NoSuchAlgorithmException {
        String base = baseUrl(c);
        String device = InboxStore.deviceId(c);
        String material = base + "\n" + device;
        byte[] hash = MessageDigest.getInstance("SHA-256")
                .digest(material.getBytes(StandardCharsets.UTF_8));
        StringBuilder key = new StringBuilder("cursor:");
        // Masking with 0xff stops sign extension, so every byte gives exactly two hex digits.
        for (byte b : hash) key.append(String.format(Locale.US, "%02x", b & 0xff));
        return key.toString();
    }

    /**
     * Null becomes "". URLEncoder applies form encoding, so "a b/c" becomes "a+b%2Fc" and a slash
     * cannot split a path segment.
     */
    public static String urlEncode(String value) {
        String safe = value == null ? "" : value;
        try {
            return URLEncoder.encode(safe, "UTF-8");
        } catch (Exception e) {
            Log.d("RelayClient", "url encode failed; using raw value: " + e);
            return value == null ? "" : value;
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a no-op, so the original exception propagates unchanged.
        throw (T) thrown;
    }
}
