/*
 * Keeps payment requests as one JSON array string under "intents" in the private
 * "pridatra_payment_inbox" preferences, and agent connection records as a JSON array held through
 * SecureWalletStore. A stored request row is either bare or wrapped under "payment_request" or
 * "intent". unwrapRequest and matchesIntent give every reader and writer the same view of a row,
 * matched by request_id, intent_id, id or velarum.request_id. Each writer loads the whole array,
 * rebuilds it and writes it back; the intent writers and deviceId share the class lock. The rest
 * derives risk tones and wording from a request's risk arrays, estimates network fees, and parses
 * velarumpay, stellar, solana and ethereum payment URIs into ParsedPaymentUri, filling defaults by
 * chain.
 */
package ai.pridatra.hd;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import material.ColorSchemes;
import androidx.compose.foundation.layout.BoxKt;
import layout.SizeKt;
import foundation.BackgroundKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.jvm.functions.Function2;

/**
 * Static helpers for the payment inbox kept in the "pridatra_payment_inbox" preferences, for
 * connection records held through SecureWalletStore, and for parsing and display of payment URIs.
 */
public abstract class InboxStore {

    /**
     * Returns an empty array when nothing is stored yet; a stored string that is not a valid array
     * throws JSONException to the caller instead of being reset.
     */
    public static JSONArray loadIntents(Context context) throws JSONException {
        SharedPreferences prefs = context.getSharedPreferences(
                "pridatra_payment_inbox", Context.MODE_PRIVATE);
        return new JSONArray(prefs.getString("intents", "[]"));
    }

    /**
     * Keeps the status of `stored` unless TRANSITIONS, looked up under that status, lists the
     * status of `request`. From savePaymentRequest, `stored` is the stored row and `request` is the
     * request being saved. When the stored status is kept, every other field comes from `request`,
     * and the stored tx_hash is used only if `request` has none.
     */
    public static JSONObject mergeIntent(JSONObject stored, PaymentRequest request) throws JSONException {
        // Stored rows may be wrapped, so the stored status is read from the inner request object
        // rather than from the row itself.
        JSONObject storedRequest = unwrapRequest(stored);
        String storedStatus = PaymentRequest.normalizeStatus(storedRequest.optString("status", ""));
        String requestStatus = PaymentRequest.normalizeStatus(request.status);
        // Statuses that are equal after normalizing skip the transition check, and the incoming
        // request is returned as it is.
        if (!storedStatus.equals(requestStatus)) {
            // A stored status with no TRANSITIONS entry counts as allowing no change, so the
            // stored status is kept.
            Set<String> allowed = (Set<String>) PaymentRequest.TRANSITIONS.get(storedStatus);
            if (allowed == null || !allowed.contains(requestStatus)) {
                // Copied through its text so that request.root itself is not modified by the puts
                // below.
                JSONObject merged = new JSONObject(request.root.toString());
                merged.put("status", PaymentRequest.normalizeStatus(storedRequest.optString("status", "")));
                String tx = storedRequest.optString("tx_hash", "");
                if (tx.length() > 0 && merged.optString("tx_hash", "").length() == 0) {
                    merged.put("tx_hash", tx);
                }
                return merged;
            }
        }
        // The request's own root object is returned, not a copy, so the saved array and the
        // caller's request share one object.
        return request.root;
    }

    public static void checkOfficialRelay(Context context) {
        context.getSharedPreferences("pridatra_payment_inbox", Context.MODE_PRIVATE)
                .getString("relay_url", "");
        String expected = "https://api.relay.example";
        if (!expected.equals(expected.replaceAll("/+$", ""))) {
            throw new IllegalStateException("Official builds require the Northwind testnet origin.");
        }
    }

    /**
     * Picks the review sentence for a tone from riskTone. For "danger" it uses the first error
     * message, then the first risk finding, then a fixed blocking sentence. Missing evidence wins
     * over every non-danger tone, so "caution" with contextMissing set returns the evidence
     * sentence rather than a warning. Only then does "caution" use the first warning or finding.
     * Any other tone gets the all-available sentence.
     */
    public static String describeRisk(PaymentIntent view, String tone) {
        PaymentRequest request = view.request;
        String error = firstMessage(request.risk.optJSONArray("errors"));
        if (!hasText(error)) {
            error = firstMessage(request.riskFindings);
        }
        if ("danger".equals(tone) && hasText(error)) return error;
        if ("danger".equals(tone)) return "A blocking risk rule prevents this Payment Request from being signed.";
        // Evidence counts as received only when the contextMissing flag is false and the
        // missingContext array is null or empty.
        boolean sourceReady = !request.contextMissing && countMissing(request.missingContext) <= 0;
        if (!sourceReady) return "The payment facts are visible, but required evidence was not received.";
        String warning = firstMessage(request.risk.optJSONArray("warnings"));
        if (!hasText(warning)) warning = firstMessage(request.riskFindings);
        if ("caution".equals(tone) && hasText(warning)) return warning;
        if ("caution".equals(tone)) return "Some sources are observed, inferred, or missing enough proof for automatic trust.";
        return "The merchant, items, agent trace, risk checks, and payment mapping are available for review.";
    }

    /**
     * Writes the complete list as one string, replacing every stored record, so callers must pass
     * all connections, not only changed ones. Agent fields are nested under agent_identity, and
     * scopes become a JSON array of strings.
     */
    public static void saveConnections(Application application, ArrayList<Connection> connections) throws JSONException {
        JSONArray rows = new JSONArray();
        for (Connection c: connections) {
            JSONArray scopes = new JSONArray();
            for (String s: c.scopes) scopes.put(s);
            JSONObject row = new JSONObject()
                    .put("connection_id", c.connectionId)
                    .put("connection_token", c.connectionToken)
                    .put("pairing_session_id", c.pairingSessionId)
                    .put("agent_identity", new JSONObject()
                            .put("agent_id", c.agentId)
                            .put("agent_name", c.agentName)
                            .put("runtime", c.runtime)
                            .put("device_label", c.deviceLabel)
                            .put("source", c.source))
                    .put("scopes", scopes)
                    .put("status", c.status)
                    .put("created_at", c.createdAt)
                    .put("updated_at", c.updatedAt)
                    .put("last_activity_at", c.lastActivityAt)
                    .put("expires_at", c.expiresAt);
            // A revoked status in any letter case is saved with an empty token. The row stays in
            // the list, but its token is gone after the next save.
            if ("revoked".equalsIgnoreCase(c.status)) row.put("connection_token", "");
            rows.put(row);
        }
        SecureWalletStore.saveConnectionRecords(application, rows.toString());
    }


    /**
     * Turns a code into a label by replacing underscores and hyphens with spaces and upper-casing
     * only the first character. For example, "payee_mismatch" gives "Payee mismatch". Blank or
     * "null" input, or input such as "__" that trims to nothing, returns the fallback.
     */
    public static String humanizeOr(String value, String fallback) {
        if (!hasText(value)) return fallback;
        String out = value.replace('_', ' ').replace('-', ' ').trim();
        if (out.length() == 0) return fallback;
        return out.substring(0,1).toUpperCase() + out.substring(1);
    }

    /**
     * A recognised tone passes through unchanged. Otherwise the value is searched for keywords,
     * and danger words are tested first, so "error, needs review" gives "danger". "warning" gives
     * "caution" through "warn", and a value with no keyword gives "info".
     */
    public static String normalizeTone(String tone, String value) {
        if ("danger".equals(tone) || "caution".equals(tone) || "safe".equals(tone) || "info".equals(tone)) return tone;
        String s = value == null ? "" : value.toLowerCase();
        if (s.contains("block") || s.contains("danger") || s.contains("error") || s.contains("missing") || s.contains("conflict")) return "danger";
        if (s.contains("warn") || s.contains("review") || s.contains("caution") || s.contains("partial")) return "caution";
        if (s.contains("safe") || s.contains("verified") || s.contains("ready") || s.contains("success")) return "safe";
        return "info";
    }

    /**
     * Converts an integer amount in smallest units, decimal or 0x-hex, into a plain decimal
     * string. For example, decimals 6 and "1500000" give "1.5", and decimals 6 and "0xf4240" give
     * "1". Null, blank, a bare "0x" or any non-integer text fails to parse and returns "".
     */
    public static String formatUnits(int decimals, String value) {
        try {
            String text = trimOrEmpty(value).toLowerCase(Locale.US);
            BigInteger units = text.startsWith("0x")
                    ? new BigInteger(text.substring(2), 16)
                    : new BigInteger(text);
            BigDecimal out = new BigDecimal(units).movePointLeft(decimals);
            // Zero is rebuilt with scale 0, so it prints as "0" and not with the scale's trailing
            // zeros, such as "0.000000".
            out = out.signum() == 0 ? new BigDecimal(BigInteger.ZERO, 0) : out.stripTrailingZeros();
            String plain = out.toPlainString();
            return plain.equals("-0") ? "0" : plain;
        } catch (Exception e) {
            Log.d("ScannedPaymentRequestParser", "units-to-decimal conversion failed; returning empty: " + e);
            return "";
        }
    }

    /** Marks a saved connection as revoked. */
    public static void markRevoked(Application application, String connectionId)
            throws JSONException {
        // loadConnections swallows read errors and may return only the rows it read, so a count
        // that differs from the raw stored array means a bad read. A raw string that is not a
        // valid array throws here.
        ArrayList<Connection> all = loadConnections(application);
        // A failed or partial read is not written back over the stored rows.
        if (all.size() != new JSONArray(SecureWalletStore.connectionRecords(application)).length()) throw new JSONException("Saved connections could not be read");
        for (int i = 0; i < all.size(); i++) {
            Connection c = all.get(i);
            // Only the first row with this id is changed. The token is copied, but saveConnections
            // blanks it because the status is now revoked. An unknown id writes nothing.
            if (c.connectionId.equals(connectionId)) {
                all.set(i, new Connection(c.connectionId, c.connectionToken, c.pairingSessionId, c.agentId,
                        c.agentName, c.runtime, c.deviceLabel, c.source, "revoked", c.createdAt,
                        c.updatedAt, c.lastActivityAt, c.expiresAt, c.scopes));
                saveConnections(application, all);
                return;
            }
        }
    }

    /**
     * Every row whose ids match intentId is updated, not only the first. The status is stored as
     * given, without normalizing. A null txHash or error leaves the stored value alone, while an
     * empty string overwrites it.
     */
    public static synchronized void updateStatus(
            Context context,
            String intentId,
            String status,
            String txHash,
            String error
    ) throws JSONException {

        JSONArray array = loadIntents(context);
        JSONArray next = new JSONArray();

        for (int i = 0; i < array.length(); i++) {
            JSONObject wrapped = array.getJSONObject(i);

            if (matchesIntent(intentId, wrapped)) {
                // unwrapRequest returns the nested object itself, so these puts already change the
                // row; the branches below keep the row's original shape.
                JSONObject root = unwrapRequest(wrapped);

                root.put("status", status);
                root.put("updated_at_ms", System.currentTimeMillis());

                if (txHash != null) {
                    root.put("tx_hash", txHash);
                }

                if (error != null) {
                    root.put("error", error);
                }

                if (wrapped.optJSONObject("payment_request") != null) {
                    wrapped.put("payment_request", root);
                } else if (wrapped.optJSONObject("intent") != null) {
                    wrapped.put("intent", root);
                } else {
                    wrapped = root;
                }
            }

            // Rows that do not match are copied unchanged, and their order is preserved.
            next.put(wrapped);
        }

        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later loadIntents in this process already sees the new array.
        context.getSharedPreferences("pridatra_payment_inbox", Context.MODE_PRIVATE)
                .edit()
                .putString("intents", next.toString())
                .apply();
    }

    /**
     * Upserts by connectionId: an empty id is ignored, an existing row is replaced in place, and a
     * new one is appended.
     */
    public static void saveConnection(Application application, Connection connection)
            throws JSONException {
        String id = connection.connectionId;
        if (id.length() == 0) return;
        ArrayList<Connection> all = loadConnections(application);
        // The same partial-read check as in markRevoked keeps a failed read from overwriting the
        // stored rows with a shorter list.
        if (all.size() != new JSONArray(SecureWalletStore.connectionRecords(application)).length()) throw new JSONException("Saved connections could not be read");
        boolean updated = false;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).connectionId.equals(id)) {
                Connection existing = all.get(i);
                Connection toStore = connection;
                // An update with no token keeps the stored token, so a status or activity refresh
                // without credentials does not erase it. A revoked row was saved with an empty
                // token, so there is nothing to carry over for it.
                if (connection.connectionToken.length() <= 0 && existing != null
                        && existing.connectionToken.length() != 0) {
                    toStore = new Connection(id, existing.connectionToken, connection.pairingSessionId,
                            connection.agentId, connection.agentName, connection.runtime,
                            connection.deviceLabel, connection.source, connection.status,
                            connection.createdAt, connection.updatedAt, connection.lastActivityAt,
                            connection.expiresAt, connection.scopes);
                }
                all.set(i, toStore);
                updated = true;
                break;
            }
        }
        if (!updated) all.add(connection);
        saveConnections(application, all);
    }

    public static synchronized void saveIntent(Context context, PaymentIntent intent)
            throws JSONException {
        // Delegates while already holding the class lock; savePaymentRequest re-enters the same
        // monitor.
        savePaymentRequest(context, intent.request);
    }

    public static synchronized void savePaymentRequest(Context context, PaymentRequest request)
            throws JSONException {
        // A row is the same request if any of canonicalId, requestId or intentId matches any of
        // its ids, so one request can replace several rows.
        JSONArray array = loadIntents(context);
        JSONArray next = new JSONArray();
        boolean replaced = false;

        for (int i = 0; i < array.length(); i++) {
            JSONObject existingWrapped = array.getJSONObject(i);
            boolean same = request != null && (
                    matchesIntent(request.canonicalId, existingWrapped)
                            || matchesIntent(request.requestId, existingWrapped)
                            || matchesIntent(request.intentId, existingWrapped)
            );

            if (same) {
                // mergeIntent returns a request-level object, so a matched row that was wrapped is
                // saved bare from now on.
                next.put(mergeIntent(existingWrapped, request));
                replaced = true;
            } else {
                next.put(existingWrapped);
            }
        }

        if (!replaced) {
            // A request seen for the first time is appended as its bare root object, at the end of
            // the array.
            next.put(request.root);
        }

        context.getSharedPreferences("pridatra_payment_inbox", Context.MODE_PRIVATE)
                .edit()
                .putString("intents", next.toString())
                .apply();
    }

    /**
     * Compares the lower-cased text with scheme, so scheme must be passed in lower case. Returns
     * the part after the scheme up to '?', or "" when the prefix is absent. For example,
     * "stellar:GABC?amount=1" gives "GABC". A '#' fragment is not cut off.
     */
    public static String stripScheme(String text, String scheme) {
        String raw = text.trim();
        String lower = raw.toLowerCase(java.util.Locale.US);
        if (!lower.startsWith(scheme)) return "";
        String rest = raw.substring(scheme.length());
        int q = rest.indexOf('?');
        return q >= 0 ? rest.substring(0, q) : rest;
    }

    /**
     * Decodes form-style percent escapes, so "+" becomes a space and "a%2Fb" becomes "a/b". A
     * malformed escape such as a trailing "%" makes the decoder throw, and the raw text is
     * returned instead. Null becomes "".
     */
    public static String decodeUrlValue(String value) {
        try {
            return URLDecoder.decode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            Log.d("ScannedPaymentRequestParser", "url decode failed; using raw value: " + e);
            return value == null ? "" : value;
        }
    }

    /**
     * A composable that fills the available size with the current color scheme's background in a
     * rectangle shape. The restart group lets the runtime skip the body when changed is 0 and the
     * composer is skipping, and register a restart lambda built from changed for later
     * recomposition.
     */
    public static final void loadingBackground(int changed, Composer composer) {
        composer.startRestartGroup(1267255996);
        if (changed == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            BoxKt.Box(BackgroundKt.background(SizeKt.fillMaxSize,
                    ColorSchemes.background((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())), RectangleShapeKt.getRectangleShape()), composer, 0);
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope((Function2) new ContentUpdateLambda(changed, 0));
        }
    }

    public static void appendErrors(
            ArrayList<DossierRowDraft> rows,
            JSONArray items,
            String tone) {

        // A null array adds no rows; rows are appended to the caller's list, so entries from
        // earlier calls are kept.
        if (items == null) return;

        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.optJSONObject(i);

            if (o == null) {
                // A plain string entry becomes a generic "Risk finding" row labelled by the
                // caller's tone; a blank string adds nothing.
                String text = items.optString(i, "");
                if (hasText(text)) {
                    rows.add(new DossierRowDraft(
                            "Risk finding",
                            tone.equals("danger") ? "Blocked" : "Needs review",
                            text,
                            tone
                    ));
                }
                continue;
            }

            String code = o.optString("code", "");
            String severity = o.optString("severity", "");
            // joinNonBlank returns the first non-blank value, so field wins over path, and the
            // humanized code is used only when both are blank.
            String title = joinNonBlank(
                    o.optString("field", ""),
                    o.optString("path", ""),
                    humanizeOr(code, "Risk finding")
            );

            String label;
            String lowerCode = code == null ? "" : code.toLowerCase();

            // These are substring checks ("ai" only as a whole word), so the order decides the label
            // when a code contains more than one keyword.
            if (lowerCode.contains("missing")) {
                label = "Evidence not received";
            } else if (lowerCode.contains("mismatch") || lowerCode.contains("conflict")) {
                label = "Conflicted";
            } else if (java.util.Arrays.asList(lowerCode.split("[^a-z]+")).contains("ai")) {
                label = "AI-only";
            } else if (hasText(severity)) {
                label = humanizeOr(severity, tone.equals("danger") ? "Blocked" : "Needs review");
            } else if (tone.equals("danger")) {
                label = "Blocked";
            } else {
                label = "Needs review";
            }

            // The message uses the finding's message, then its reason, then a fixed fallback
            // sentence.
            String message = joinNonBlank(
                    o.optString("message", ""),
                    o.optString("reason", ""),
                    "Risk check requires review"
            );

            // An explicit tone on the finding wins. Otherwise the keyword search runs on the
            // severity, or on the caller's tone when the severity is blank. For example, severity
            // "warning" gives "caution", and no severity with caller tone "danger" gives "danger".
            String rowTone = normalizeTone(
                    o.optString("tone", ""),
                    joinNonBlank(severity, tone)
            );

            rows.add(new DossierRowDraft(title, label, message, rowTone));
        }
    }

    /**
     * Counts any array's entries, whatever they hold; used for errors, warnings and findings as
     * well as missing context. Null counts as 0.
     */
    public static int countMissing(JSONArray a) {
        return a == null ? 0 : a.length();
    }

    public static String trimOrEmpty(String v) {
        return v == null ? "" : v.trim();
    }

    /**
     * Only object entries are checked, and the code must match exactly and case-sensitively; plain
     * string entries never match.
     */
    public static boolean hasErrorCode(JSONArray errors, String code) {
        if (errors == null) return false;

        for (int i = 0; i < errors.length(); i++) {
            JSONObject o = errors.optJSONObject(i);
            if (o != null && code.equals(o.optString("code", ""))) {
                return true;
            }
        }

        return false;
    }

    /**
     * Looks for "mismatch" or "conflict" in any letter case. For objects only the first non-blank
     * of code, message and reason is searched, so {"code":"x","message":"conflict"} does not
     * count, while {"code":"","message":"Payee conflict"} does.
     */
    public static boolean hasConflict(JSONArray items) {
        if (items == null) return false;

        for (int i = 0; i < items.length(); i++) {
            JSONObject o = items.optJSONObject(i);
            String value;

            if (o == null) {
                value = items.optString(i, "");
            } else {
                value = joinNonBlank(
                        o.optString("code", ""),
                        o.optString("message", ""),
                        o.optString("reason", "")
                );
            }

            String lower = value.toLowerCase();
            if (lower.contains("mismatch") || lower.contains("conflict")) {
                return true;
            }
        }

        return false;
    }


    /**
     * Returns the stored id, or creates and stores "android-" plus a random UUID. The lock is the
     * class monitor, the same one the synchronized static methods use, so two threads cannot
     * create different ids.
     */
    public static String deviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(
                "pridatra_payment_inbox",
                Context.MODE_PRIVATE
        );

        synchronized (InboxStore.class) {
            String id = prefs.getString("device_id", "");
            if (id != null && id.length() > 0) return id;

            id = "android-" + UUID.randomUUID().toString();
            // commit writes synchronously and reports failure. On failure the stored value is read
            // again, and the method throws only if no id is stored at all.
            if (!prefs.edit().putString("device_id", id).commit()) {
                id = prefs.getString("device_id", "");
                if (id != null && id.length() > 0) return id;
                throw new IllegalStateException("Unable to persist the device identity.");
            }
            return id;
        }
    }

    /**
     * The checks are ordered: expiry and every danger sign are tested before any caution sign, so
     * a request with both gives "danger". Only when no check fires is the tone "safe".
     */
    public static String riskTone(PaymentIntent view) {
        PaymentRequest req = view.request;
        if (view.isExpired()) return "danger";

        if ("danger".equals(req.riskLevel)) return "danger";
        if ("blocked".equals(req.policyStatus)) return "danger";
        if ("blocked".equals(req.reviewState)) return "danger";
        // Any entry in risk.errors, whatever its wording, makes the tone "danger".
        if (countMissing(req.risk.optJSONArray("errors")) > 0) return "danger";
        if (hasConflict(req.risk.optJSONArray("errors"))) return "danger";
        if (hasConflict(req.riskFindings)) return "danger";

        if (req.contextMissing) return "caution";
        if ("missing_context".equals(req.policyStatus)) return "caution";
        if ("missing_context".equals(req.reviewState)) return "caution";
        if ("needs_review".equals(req.reviewState)) return "caution";
        if ("source_review_required".equals(req.reviewState)) return "caution";
        // Any missing-context entry, warning or plain risk finding lowers an otherwise safe
        // request to "caution".
        if (countMissing(req.missingContext) > 0) return "caution";
        if (countMissing(req.risk.optJSONArray("warnings")) > 0) return "caution";
        if (countMissing(req.riskFindings) > 0) return "caution";

        return "safe";
    }

    /**
     * Estimates a fee only for three payment kinds and formats it in the native coin's decimals:
     * ETH 18, XLM 7 and SOL 9. The 6 passed for the EVM transfer is the token amount's decimals.
     * Any other kind returns null after the network check, and any exception also returns null,
     * which the caller receives as no estimate.
     */
    public static String estimateFee(Context context, HDWallet wallet, PaymentIntent view) {
        try {
            if (view.isBaseUsdc()) {
                String rpc = RiskPolicy.verifiedEvmRpcUrl(context, view);
                BigInteger fee = EvmTransfer.estimateFee(
                        rpc, wallet.evm.address, view.tokenContract, view.to, view.amount, 6, true);
                return formatAmount("ETH", 18, fee);
            }
            if (view.isStellarXlm()) {
                long baseFee = StellarHorizonUtil.fetchBaseFee(
                        view.horizonUrl, view.stellarTestnet);
                return formatAmount("XLM", 7, BigInteger.valueOf(baseFee));
            }
            if (view.isSolanaSol()) {
                long fee = SolanaTransfer.estimateFee(view.rpcUrl, wallet.solana.address, view.to, view.amount);
                return formatAmount("SOL", 9, BigInteger.valueOf(fee));
            }
            RiskPolicy.enabledEvmNetwork(context, view);
            return null;
        } catch (Exception e) {
            Log.w("NetworkFeeEstimator", "fee estimate failed; falling back to broadcast-time wording", e);
            return null;
        }
    }

    /**
     * Returns the first record with an equal id, or null. Because loadConnections hides read
     * failures, a failed read also returns null.
     */
    public static Connection findConnection(Application application, String connectionId) {
        for (Connection c: loadConnections(application)) {
            if (c.connectionId.equals(connectionId)) return c;
        }
        return null;
    }

    /**
     * Returns the first matching row parsed into a PaymentIntent, or null for a blank id or no
     * match. Checked exceptions from reading or parsing leave through rethrow, so the method needs
     * no throws clause.
     */
    public static synchronized PaymentIntent findIntent(Context context, String intentId) {
        try {
            if (intentId == null || intentId.length() == 0) {
                return null;
            }

            JSONArray array = loadIntents(context);

            for (int i = 0; i < array.length(); i++) {
                JSONObject wrapped = array.getJSONObject(i);
                if (matchesIntent(intentId, wrapped)) {
                    JSONObject request = unwrapRequest(wrapped);
                    return PaymentIntent.parse(request);
                }
            }

            return null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Tries the names in order and returns the first trimmed value that is non-blank and not
     * "null". Names are lower-cased to match the lower-cased keys parseUri stores. For example,
     * "to" empty and "address" "0xab" gives "0xab".
     */
    public static String paramValue(LinkedHashMap<String, String> params, String... names) {
        for (String name: names) {
            String value = params.get(name.toLowerCase(java.util.Locale.US));
            if (value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value.trim())) {
                return value.trim();
            }
        }
        return "";
    }

    /**
     * Returns the first non-blank value, trimmed, not a joined string. For example, ("", " a ",
     * "b") gives "a".
     */
    public static String joinNonBlank(String... values) {
        for (String value: values) {
            if (hasText(value)) return value.trim();
        }
        return "";
    }

    /**
     * Stops at the first object entry and returns its message, reason or code, even when all three
     * are blank. Blank string entries are skipped, and a string value is returned untrimmed.
     */
    public static String firstMessage(JSONArray items) {
        if (items == null) return "";
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                return joinNonBlank(
                        item.optString("message", ""),
                        item.optString("reason", ""),
                        item.optString("code", "")
                );
            }
            String value = items.optString(i, "");
            if (hasText(value)) return value;
        }
        return "";
    }

    /**
     * Null, zero or negative raw amounts give null, so callers see no estimate. For example, XLM
     * with 7 decimals and 100 gives "≈ 0.00001 XLM".
     */
    public static String formatAmount(String symbol, int decimals, BigInteger raw) {
        if (raw == null || raw.signum() <= 0) return null;
        BigDecimal units = new BigDecimal(raw).movePointLeft(decimals);
        BigDecimal display = units.signum() == 0
                ? new BigDecimal(BigInteger.ZERO, 0)
                : units.stripTrailingZeros();
        return "≈ " + display.toPlainString() + " " + symbol;
    }

    /**
     * True on the exact codes payee_mismatch or context_payee_mismatch, or on conflict wording in
     * the errors or the risk findings.
     */
    public static boolean isRecipientConflict(PaymentRequest view) {
        return hasErrorCode(view.risk.optJSONArray("errors"), "payee_mismatch") ||
                hasErrorCode(view.risk.optJSONArray("errors"), "context_payee_mismatch") ||
                hasConflict(view.risk.optJSONArray("errors")) ||
                hasConflict(view.riskFindings);
    }

    /**
     * The literal text "null" counts as empty, because optString on a JSON null yields that
     * string.
     */
    public static boolean hasText(String value) {
        if (value == null) return false;
        String v = value.trim();
        return v.length() > 0 && !"null".equalsIgnoreCase(v);
    }

    /**
     * Prefers "payment_request" over "intent" and returns the row itself when neither is an
     * object. The object returned is the one inside the row, so edits to it change the row.
     */
    public static JSONObject unwrapRequest(JSONObject row) {
        JSONObject req = row.optJSONObject("payment_request");
        if (req != null) return req;

        JSONObject intent = row.optJSONObject("intent");
        if (intent != null) return intent;

        return row;
    }

    /**
     * Returns the values untrimmed. For example, ("Base", "USDC") gives "Base USDC", and ("",
     * "USDC") gives "USDC".
     */
    public static String joinPair(String a, String b) {
        if (!hasText(a)) return hasText(b) ? b : "";
        if (!hasText(b)) return a;
        return a + " " + b;
    }

    public static ArrayList<Connection> loadConnections(Application application) {
        ArrayList<Connection> out = new ArrayList<>();
        try {
            // A bad row stops the loop, so the list keeps the rows before it; the writers detect
            // this by comparing lengths.
            JSONArray rows = new JSONArray(SecureWalletStore.connectionRecords(application));
            for (int i = 0; i < rows.length(); i++) {
                out.add(Connection.fromJson(rows.getJSONObject(i)));
            }
        } catch (Exception ignored) {
            Log.w("AgentConnectionStore", "read connections failed; reconnect may be required");
        }
        return out;
    }

    /**
     * Any row that fails to read makes the whole call throw. Rows are sorted by
     * CreatedAtComparator after parsing.
     */
    public static synchronized ArrayList<PaymentIntent> loadPaymentIntents(Context context)
            throws JSONException {
        JSONArray array = loadIntents(context);
        ArrayList<PaymentIntent> output = new ArrayList<PaymentIntent>();
        for (int i = 0; i < array.length(); i++) {
            output.add(PaymentIntent.parse(unwrapRequest(array.getJSONObject(i))));
        }
        Collections.sort(output, new CreatedAtComparator(0));
        return output;
    }


    /**
     * A blank or "null" target never matches, so rows with empty ids cannot be hit by an empty id.
     * Matching is exact and case-sensitive after trimming. For example, "req-1" matches a row
     * whose payment_request.velarum.request_id is "req-1".
     */
    public static boolean matchesIntent(String target, JSONObject row) {
        String wanted = target == null ? "" : target.trim();
        if ("null".equalsIgnoreCase(wanted)) wanted = "";
        if (wanted.length() == 0) return false;

        JSONObject root = unwrapRequest(row);
        JSONObject velarum = root.optJSONObject("velarum");
        String[] candidates = new String[] {
                root.optString("request_id", ""),
                root.optString("intent_id", ""),
                root.optString("id", ""),
                velarum == null ? "" : velarum.optString("request_id", "")
        };

        for (String raw: candidates) {
            String candidate = raw == null ? "" : raw.trim();
            if ("null".equalsIgnoreCase(candidate)) {
                candidate = "";
            }

            if (wanted.equals(candidate)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Known chains get fixed slugs; any other positive id gets the generic form, so 10 gives
     * "eip155_10", and 0 or a negative id gives "".
     */
    public static String chainSlug(long chainId) {
        if (chainId == 8453L) return "base_mainnet";
        if (chainId == 137L) return "polygon_pos";
        if (chainId == 1L) return "ethereum_mainnet";
        return chainId > 0 ? ("eip155_" + chainId) : "";
    }

    /**
     * Accepts names, decimal text or 0x-hex, with any "eip155:" removed. For example,
     * "eip155:8453" gives 8453, "0x2105" gives 8453 and "polygon" gives 137. Text that does not
     * parse gives 0, which callers treat as unknown.
     */
    public static long parseChainId(String raw) {
        String text = trimOrEmpty(raw).toLowerCase(java.util.Locale.US).replace("eip155:", "");
        if (text.length() == 0) return 0;
        if (text.equals("base")) return 8453L;
        if (text.equals("polygon") || text.equals("matic")) return 137L;
        if (text.equals("ethereum") || text.equals("eth") || text.equals("mainnet")) return 1L;
        try {
            return text.startsWith("0x") ? Long.parseLong(text.substring(2), 16) : Long.parseLong(text);
        } catch (Exception e) {
            Log.d("ScannedPaymentRequestParser", "parse chain id failed; defaulting 0: " + e);
            return 0;
        }
    }

    public static ParsedPaymentUri parseUri(String uri) {
        String trimmed = uri.trim();
        if (trimmed.length() == 0) return null;

        String lower = trimmed.toLowerCase(java.util.Locale.US);
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        String raw = trimmed.trim();
        // The query runs from after the first '?' up to a '#'. A '?' at the very end leaves it
        // empty.
        int q = raw.indexOf('?');
        String query = "";

        if (q >= 0 && q != raw.length() - 1) {
            int start = q + 1;
            int hash = raw.indexOf('#', start);
            query = hash >= 0 ? raw.substring(start, hash) : raw.substring(start);
        }

        if (query.length() != 0) {
            String[] pairs = query.split("&");

            for (String pair: pairs) {
                if (pair.length() == 0) continue;

                int eq = pair.indexOf('=');
                String rawKey = eq >= 0 ? pair.substring(0, eq) : pair;
                String rawValue = eq >= 0 ? pair.substring(eq + 1) : "";

                String key = decodeUrlValue(rawKey).trim().toLowerCase(java.util.Locale.US);

                // Keys are decoded, trimmed and lower-cased, and the first occurrence of a key
                // wins over later duplicates; a pair without '=' is stored with an empty value.
                if (key.length() == 0 || params.containsKey(key)) continue;

                params.put(key, decodeUrlValue(rawValue).trim());
            }
        }

        ParsedPaymentUri parsed = null;
        // The scheme picks which parameter names are read and in what order. A URI with any other
        // scheme returns null.
        if (lower.startsWith("velarumpay://pay") || lower.startsWith("velarumpay:pay") ||
                lower.startsWith("velarumpay://payment") || lower.startsWith("velarumpay:payment")) {
            parsed = new ParsedPaymentUri();
            parsed.address = paramValue(params, "to", "address", "recipient", "destination");
            parsed.amount = paramValue(params, "amount", "value_decimal");
            parsed.assetCode = paramValue(params, "asset", "token", "symbol", "asset_code");
            parsed.network = paramValue(params, "network", "chain");
            parsed.chainId = parseChainId(paramValue(params, "chain_id", "chainid"));
            parsed.rpcUrl = paramValue(params, "rpc_url", "rpc");
            parsed.horizonUrl = paramValue(params, "horizon_url", "horizon");
            parsed.tokenContract = paramValue(params, "token_contract", "contract", "contract_address", "mint", "spl-token");
            paramValue(params, "asset_issuer", "issuer", "token_issuer");
            parsed.decimals = parseDecimals(paramValue(params, "decimals"));
            parsed.memo = paramValue(params, "memo", "label", "message");
            paramValue(params, "payee", "merchant", "merchant_name", "name");
        } else if (lower.startsWith("web+stellar:pay") || lower.startsWith("stellar:")) {
            parsed = new ParsedPaymentUri();
            parsed.network = paramValue(params, "network", "chain");
            parsed.assetCode = paramValue(params, "asset_code", "asset", "token", "symbol");
            parsed.address = paramValue(params, "destination", "to", "address", "recipient");
            parsed.amount = paramValue(params, "amount", "value_decimal");
            parsed.horizonUrl = paramValue(params, "horizon_url", "horizon");
            paramValue(params, "asset_issuer", "issuer", "token_issuer");
            parsed.memo = paramValue(params, "memo", "memo_text", "label", "message");
            paramValue(params, "payee", "merchant", "name");
            // The path part is used as the recipient only when it has the 56-character form of a G
            // followed by 55 base32 characters.
            if (parsed.address.length() == 0 && trimmed.toLowerCase(java.util.Locale.US).startsWith("stellar:")) {
                String rest = stripScheme(trimmed, "stellar:");
                if (rest.matches("^G[A-Z2-7]{55}$")) parsed.address = rest;
            }
        } else if (lower.startsWith("solana:")) {
            parsed = new ParsedPaymentUri();
            parsed.network = paramValue(params, "network", "chain");
            parsed.assetCode = paramValue(params, "asset", "token", "symbol");
            parsed.address = paramValue(params, "to", "address", "recipient");
            // Without a recipient parameter, the whole path before '?' is used as the address as
            // it stands.
            if (parsed.address.length() == 0) {
                String rest = stripScheme(trimmed, "solana:");
                parsed.address = rest;
            }
            parsed.amount = paramValue(params, "amount", "value_decimal");
            parsed.rpcUrl = paramValue(params, "rpc_url", "rpc");
            parsed.tokenContract = paramValue(params, "token_contract", "contract", "mint", "spl-token");
            parsed.decimals = parseDecimals(paramValue(params, "decimals"));
            parsed.memo = paramValue(params, "memo", "label", "message");
            paramValue(params, "payee", "merchant", "name");
        } else if (lower.startsWith("ethereum:")) {
            parsed = new ParsedPaymentUri();
            // Splits a body such as "pay-0xTOKEN@8453/transfer": the "pay-" prefix is dropped, the
            // text after '/' becomes the function, and the text after '@' becomes the chain id.
            String body = stripScheme(trimmed, "ethereum:");
            String function = "";
            if (body.startsWith("pay-")) body = body.substring(4);
            int slash = body.indexOf('/');
            if (slash >= 0) { function = body.substring(slash + 1); body = body.substring(0, slash); }
            int at = body.indexOf('@');
            if (at >= 0) { parsed.chainId = parseChainId(body.substring(at + 1)); body = body.substring(0, at); }
            parsed.network = paramValue(params, "network", "chain");
            // A chain_id query parameter that parses to a positive id overrides the chain given
            // after '@'.
            long p = parseChainId(paramValue(params, "chain_id", "chainid"));
            if (p > 0) parsed.chainId = p;
            parsed.rpcUrl = paramValue(params, "rpc_url", "rpc");
            parsed.assetCode = paramValue(params, "asset", "token", "symbol");
            parsed.decimals = parseDecimals(paramValue(params, "decimals"));
            parsed.memo = paramValue(params, "memo", "label", "message");
            paramValue(params, "payee", "merchant", "name");
            // For a transfer call, a 40-hex body is the token contract and the recipient comes
            // from the query. Without a decimal amount, the raw uint256 or value is converted. For
            // example, uint256=1500000 with asset USDC and 6 decimals gives "1.5".
            if (function.toLowerCase(java.util.Locale.US).startsWith("transfer")) {
                parsed.tokenContract = paramValue(params, "token_contract", "contract", "contract_address");
                if (parsed.tokenContract.length() == 0 && body.matches("^0x[0-9a-fA-F]{40}$")) parsed.tokenContract = body;
                parsed.address = paramValue(params, "address", "to", "recipient");
                String amount = paramValue(params, "amount", "value_decimal");
                if (amount.length() == 0 && paramValue(params, "uint256", "value").length() > 0) {
                    // parsed.decimals is -1 when no valid decimals parameter was given.
                    int units = parsed.decimals;
                    if (units < 0 && units < 0) {
                        units = "USDC".equalsIgnoreCase(parsed.assetCode) || "0x833589fCD6eDb6E08f4c7C32D4f71b54bdA02913".equalsIgnoreCase(parsed.tokenContract) ? 6 : parsed.isStellarAddress() ? 7 : parsed.isSolanaAddress() ? 9 : 18;
                    }
                    amount = formatUnits(units, paramValue(params, "uint256", "value"));
                }
                parsed.amount = amount;
            } else {
                parsed.address = paramValue(params, "to", "address", "recipient");
                // For a plain transfer the body is the recipient, and a raw value is read in 18
                // decimals, so value=1000000000000000000 gives "1".
                if (parsed.address.length() == 0 && body.matches("^0x[0-9a-fA-F]{40}$")) parsed.address = body;
                parsed.tokenContract = paramValue(params, "token_contract", "contract", "contract_address");
                parsed.amount = paramValue(params, "amount", "value_decimal");
                if (parsed.amount.length() == 0 && paramValue(params, "value").length() > 0) parsed.amount = formatUnits(18, paramValue(params, "value"));
            }
        }

        if (parsed == null) return null;

        // Infer the chain id from the network name when none was given.
        if (parsed.chainId <= 0) {
            // Substring matches make any network text containing "base" or "8453" map to chain
            // 8453, checked before Polygon and Ethereum.
            String n = trimOrEmpty(parsed.network).toLowerCase(java.util.Locale.US);
            if (n.contains("8453") || n.contains("base")) parsed.chainId = 8453;
            else if (n.contains("137") || n.contains("polygon") || n.contains("matic")) parsed.chainId = 137;
            else if (n.equals("1") || n.contains("ethereum") || n.equals("eth") || n.equals("mainnet")) parsed.chainId = 1;
            else parsed.chainId = 0;
        }
        // An empty network takes the slug of the known chain id, or "" when the chain is unknown.
        if (parsed.network.length() == 0) parsed.network = chainSlug(parsed.chainId);
        // Spaces and hyphens become underscores, so "Base Mainnet" becomes base_mainnet. A known
        // chain id overrides the network name, and names outside these lists stay in this
        // normalized form.
        String net = trimOrEmpty(parsed.network).toLowerCase(java.util.Locale.US).replace("-", "_").replace(" ", "_");
        if (net.equals("base") || net.equals("base_mainnet") || parsed.chainId == 8453) net = "base_mainnet";
        else if (net.equals("ethereum") || net.equals("eth") || net.equals("mainnet") || net.equals("ethereum_mainnet") || parsed.chainId == 1) net = "ethereum_mainnet";
        else if (net.equals("polygon") || net.equals("polygon_mainnet") || net.equals("polygon_pos") || net.equals("matic") || parsed.chainId == 137) net = "polygon_pos";
        else if (net.equals("stellar") || net.equals("stellar_public") || net.equals("public")) net = "stellar_public";
        else if (net.equals("stellar_testnet") || net.equals("testnet")) net = "stellar_testnet";
        else if (net.equals("solana") || net.equals("solana_mainnet") || net.equals("mainnet_beta")) net = "solana_mainnet";
        parsed.network = net;
        // Only stellar_testnet turns testnet on here; any earlier true value is kept.
        parsed.testnet = parsed.testnet || "stellar_testnet".equals(net);
        // Defaults are filled by the address family ParsedPaymentUri reports; explicit values from
        // the URI are kept where present.
        if (parsed.isStellarAddress()) {
            if (parsed.assetCode.length() == 0) parsed.assetCode = "XLM";
            if (parsed.horizonUrl.length() == 0) parsed.horizonUrl = parsed.testnet ? System.getProperty("chain.horizon_testnet_url", "https://horizon-testnet.stellar.org") : "https://horizon.stellar.org";
            parsed.decimals = parsed.decimals >= 0 ? parsed.decimals : 7;
            "XLM".equalsIgnoreCase(parsed.assetCode);
        } else if (parsed.isSolanaAddress()) {
            if (parsed.assetCode.length() == 0) parsed.assetCode = parsed.tokenContract.length() > 0 ? "SPL" : "SOL";
            if (parsed.rpcUrl.length() == 0) parsed.rpcUrl = System.getProperty("chain.solana_rpc_url", "https://api.mainnet-beta.solana.com");
            // Without a decimals parameter, native SOL gets 9, and any other asset, including the
            // SPL default, gets 6.
            parsed.decimals = parsed.decimals >= 0 ? parsed.decimals : "SOL".equalsIgnoreCase(parsed.assetCode) ? 9 : 6;
        } else if (parsed.address.matches("^0x[0-9a-fA-F]{40}$") || parsed.tokenContract.matches("^0x[0-9a-fA-F]{40}$")) {
            if (parsed.chainId <= 0) parsed.chainId = 1;
            if (parsed.network.length() == 0 || "evm".equals(parsed.network)) parsed.network = chainSlug(parsed.chainId);
            if (parsed.rpcUrl.length() == 0) {
                parsed.rpcUrl = parsed.chainId == 8453L ? System.getProperty("chain.evm_rpc_url", "https://mainnet.base.org")
                        : parsed.chainId == 137L ? System.getProperty("chain.evm_rpc_url", "https://polygon-rpc.com")
                        : parsed.chainId == 1L ? System.getProperty("chain.evm_rpc_url", "https://cloudflare-eth.com") : "";
            }
            // This needs chain 8453 or the base_mainnet network, the USDC symbol or the fixed
            // contract, and either no contract or that same contract. A USDC symbol given with a
            // different contract is left as parsed.
            boolean usdcOnBase = (parsed.chainId == 8453 || "base_mainnet".equals(parsed.network)) &&
                    ("USDC".equalsIgnoreCase(parsed.assetCode) || "0x833589fCD6eDb6E08f4c7C32D4f71b54bdA02913".equalsIgnoreCase(parsed.tokenContract)) &&
                    (parsed.tokenContract.length() == 0 || "0x833589fCD6eDb6E08f4c7C32D4f71b54bdA02913".equalsIgnoreCase(parsed.tokenContract));
            // A match overwrites network, chain, symbol, contract and decimals, whatever the URI
            // said.
            if (usdcOnBase) {
                parsed.network = "base_mainnet";
                parsed.chainId = 8453;
                parsed.assetCode = "USDC";
                parsed.tokenContract = "0x833589fCD6eDb6E08f4c7C32D4f71b54bdA02913";
                parsed.decimals = 6;
                if (parsed.rpcUrl.length() == 0) parsed.rpcUrl = System.getProperty("chain.evm_rpc_url", "https://mainnet.base.org");
            } else {
                // The native symbol defaults to MATIC on chain 137 and ETH elsewhere, and decimals
                // default to 18 when not given.
                if (parsed.assetCode.length() == 0) parsed.assetCode = parsed.chainId == 137 ? "MATIC" : "ETH";
                parsed.decimals = parsed.decimals >= 0 ? parsed.decimals : parsed.tokenContract.length() > 0 ? 18 : 18;
                if (parsed.tokenContract.length() <= 0 && parsed.chainId == 1L) {
                    "ETH".equalsIgnoreCase(parsed.assetCode);
                }
            }
        }
        return parsed;
    }

    /**
     * Missing or non-integer text returns -1, which the parser treats as not given.
     */
    public static int parseDecimals(String raw) {
        try { return Integer.parseInt(trimOrEmpty(raw)); } catch (Exception e) { Log.d("ScannedPaymentRequestParser", "parse int failed; using fallback: " + e); return -1; }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the original exception is thrown unchanged.
        // The RuntimeException return type only lets callers write "throw rethrow(t)".
        throw (T) thrown;
    }
}
