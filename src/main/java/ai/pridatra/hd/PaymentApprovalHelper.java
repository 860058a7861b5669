/*
 * Turns request, truth and risk JSON into SafetyFinding rows, and status strings into labels and
 * tones, for the payment review; it also wraps the relay calls that preview, approve and reject a
 * pairing code and starts Firebase push. The string helpers trim and lowercase with Locale.ROOT
 * before matching, so case and surrounding spaces never change a result. resolveStatus picks one
 * status from several sources by precedence, and statusLabel and toneForStatus map that status
 * onto display values. The class holds no state; every method is static.
 */
package ai.pridatra.hd;

import android.app.Application;
import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.pairing.PairingRecord;

/**
 * Text, tone and status rules of the payment review. Tones are the strings "safe", "info",
 * "caution" and "danger". Statuses use the review vocabulary of PaymentRequest.reviewState
 * (pending, needs_review, missing_context, blocked, signed_locally, broadcasting, confirmed,
 * failed, expired, rejected, cancelled).
 */
public final class PaymentApprovalHelper {
    private PaymentApprovalHelper() {
    }

    /**
     * Null and whitespace-only text both count as empty.
     */
    public static boolean hasText(String value) {
        return value != null && value.trim().length() > 0;
    }

    /** The first value that is not blank and not the text "null", trimmed; "" when none is. */
    public static String firstNonBlank(String... values) {
        return PaymentRequest.firstNonBlank(values);
    }

    /** Long hashes and addresses keep their first 6 and last 4 characters. Never null. */
    public static String shortenHash(String value) {
        // The cutoff is 14 so a shortened result (6 + 1 + 4 = 11 characters) is always shorter
        // than its input; text of 14 characters or fewer comes back trimmed but otherwise whole.
        String text = value == null ? "" : value.trim();
        if (text.length() <= 14) return text;
        return text.substring(0, 6) + "…" + text.substring(text.length() - 4);
    }

    public static String shortAddress(String value) {
        return shortenHash(value);
    }

    public static String sourceTypeLabel(String sourceType) {
        // Known source codes map to fixed labels; any other non-blank code is humanized, so
        // merchant_partner becomes Merchant partner, and null or blank falls back to Unknown
        // source.
        switch (normalize(sourceType)) {
            case "merchant_ai_claim": return "Merchant AI claim";
            case "user_agent_inferred": return "Your AI agent";
            case "merchant_web_observed": return "Merchant website";
            case "merchant_api_response": return "Merchant API";
            case "merchant_signed_quote": return "Signed merchant quote";
            case "payment_request": return "Payment Request";
            case "unknown": return "Unknown source";
            default: return humanize(sourceType, "Unknown source");
        }
    }

    /**
     * Null or blank becomes Unverified; an unknown status such as partially-checked is humanized
     * to Partially checked.
     */
    public static String verificationLabel(String status) {
        switch (normalize(status)) {
            case "ai_claim_only": return "AI claim only";
            case "verified": return "Verified";
            default: return humanize(status, "Unverified");
        }
    }

    /**
     * Lowercases first, so only the first letter ends up capitalized: API_Response becomes Api
     * response.
     */
    private static String humanize(String value, String fallback) {
        String text = normalize(value).replace('_', ' ').replace('-', ' ').trim();
        if (text.length() == 0) return fallback;
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }

    private static String normalize(String value) {
        return value == null ? "" : value.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Ranks severity for worstTone; anything unrecognized, including blank and info, ranks 1, just
     * above safe.
     */
    private static int toneRank(String tone) {
        switch (normalize(tone)) {
            case "danger": return 3;
            case "caution": return 2;
            case "safe": return 0;
            default: return 1;
        }
    }

    /** The more severe tone: danger over caution over info over safe. A blank tone yields the other. */
    public static String worstTone(String a, String b) {
        // Two blanks give info. On equal rank the first argument is kept, so worstTone("info",
        // "whatever") returns info.
        if (!hasText(a)) return hasText(b) ? b : "info";
        if (!hasText(b)) return a;
        return toneRank(b) > toneRank(a) ? b : a;
    }

    public static boolean isVerifiedSource(String verificationStatus) {
        String status = normalize(verificationStatus);
        // Accepts verified, signed, or any status ending in _verified, such as merchant_verified.
        return status.equals("verified") || status.equals("signed") || status.endsWith("_verified");
    }

    /** Maps lifecycle and relay spellings onto the review vocabulary; blank means pending. */
    public static String normalizeStatus(String status) {
        // Unknown values pass through lowercased and trimmed, so callers can still compare them
        // with the review vocabulary.
        String value = normalize(status);
        switch (value) {
            case "":
            case "pending_user_approval":
            case "awaiting_signature":
                return "pending";
            case "signed":
                return "signed_locally";
            case "broadcasted":
            case "submitted":
                return "broadcasting";
            case "completed":
            case "success":
            case "succeeded":
                return "confirmed";
            case "canceled":
                return "cancelled";
            default:
                return value;
        }
    }

    /**
     * Normalizes first, so spellings such as completed or canceled also count as finished.
     */
    public static boolean isTerminalStatus(String status) {
        switch (normalizeStatus(status)) {
            case "confirmed":
            case "failed":
            case "expired":
            case "rejected":
            case "cancelled":
                return true;
            default:
                return false;
        }
    }

    /** Open means still waiting for the user: neither in flight nor finished. */
    public static boolean isOpenStatus(String status) {
        // Examples: needs_review and blocked are open; signed, submitted and completed are not.
        String value = normalizeStatus(status);
        return !isTerminalStatus(value) && !"signed_locally".equals(value) && !"broadcasting".equals(value);
    }

    /**
     * A finished lifecycle wins, then expiry, then a finished transaction or outcome, then the
     * in-flight lifecycle, then the review state; otherwise pending.
     */
    public static String resolveStatus(String intentStatus, String requestState, String txStatus, String outcome, boolean expired) {
        // Example: intent signed, request blocked, tx failed, not expired: the lifecycle
        // (signed_locally) is not terminal but the tx is, so failed is returned before
        // signed_locally is considered.
        String lifecycle = normalizeStatus(intentStatus);
        if (isTerminalStatus(lifecycle)) return lifecycle;
        if (expired) return "expired";
        String tx = normalizeStatus(txStatus);
        if (isTerminalStatus(tx)) return tx;
        String result = normalizeStatus(outcome);
        if (isTerminalStatus(result)) return result;
        if ("signed_locally".equals(lifecycle) || "broadcasting".equals(lifecycle)) return lifecycle;
        if ("signed_locally".equals(tx) || "broadcasting".equals(tx)) return tx;
        // A null or blank requestState normalizes to pending, so the result is never blank.
        String review = normalizeStatus(requestState);
        return hasText(review) ? review : "pending";
    }

    /**
     * Any status outside the listed ones, including pending and unknown values, shows as Awaiting
     * signature.
     */
    public static String statusLabel(String status) {
        switch (normalizeStatus(status)) {
            case "missing_context": return "Missing context";
            case "blocked": return "Risk blocked";
            case "needs_review": return "Needs review";
            case "source_review_required": return "Source review required";
            case "network_disabled": return "Network disabled";
            case "signed_locally": return "Signed locally";
            case "broadcasting": return "Broadcasting";
            case "confirmed": return "Confirmed";
            case "failed": return "Failed";
            case "expired": return "Expired";
            case "rejected": return "Rejected";
            case "cancelled": return "Cancelled";
            default: return "Awaiting signature";
        }
    }

    /**
     * blocked is the only non-terminal status that maps to danger; pending, signed_locally,
     * broadcasting and unknown values get info.
     */
    public static String toneForStatus(String status) {
        switch (normalizeStatus(status)) {
            case "confirmed":
                return "safe";
            case "failed":
            case "expired":
            case "rejected":
            case "cancelled":
            case "blocked":
                return "danger";
            case "missing_context":
            case "needs_review":
            case "source_review_required":
            case "network_disabled":
                return "caution";
            default:
                return "info";
        }
    }

    /** The tone implied by a verification status when the field carries none. */
    private static String toneForVerification(String verificationStatus, String fallback) {
        // missing and conflicted mean danger, the *_only states and unverified mean caution; other
        // verified spellings give safe, and everything else, including blank, returns the caller's
        // fallback.
        switch (normalize(verificationStatus)) {
            case "missing":
            case "conflicted":
                return "danger";
            case "ai_claim_only":
            case "inferred_only":
            case "observed_only":
            case "unverified":
                return "caution";
            default:
                return isVerifiedSource(verificationStatus) ? "safe" : fallback;
        }
    }

    /**
     * One truth field: label, value, source and verification labels, a note taken from the field
     * or from the evidence it refers to, and its own tone or the one its verification implies.
     */
    public static SafetyFinding parseEvidence(JSONObject field, Map<String, JSONObject> evidenceById) {
        // Uses info as the default tone when neither the field's tone nor its verification decides
        // one.
        return parseEvidence(field, evidenceById, "info");
    }

    private static SafetyFinding parseEvidence(JSONObject field, Map<String, JSONObject> evidenceById, String defaultTone) {
        String verification = field.optString("verification_status", "");
        // The field's own text is tried first: note, then reason, then message.
        String note = firstNonBlank(field.optString("note", ""), field.optString("reason", ""), field.optString("message", ""));
        JSONObject evidence = null;
        // References come from evidence_ids, else evidence_refs, else a one-element array built
        // from evidence_id or evidence_ref; that element is "" when neither key exists, and "" is
        // then looked up like any id.
        JSONArray refs = field.optJSONArray("evidence_ids");
        if (refs == null) refs = field.optJSONArray("evidence_refs");
        if (refs == null) refs = new JSONArray().put(firstNonBlank(field.optString("evidence_id", ""), field.optString("evidence_ref", "")));
        // Stops at the first reference found in the map, so with ids [e1, e2] where only e2 is
        // known, e2's evidence is used; a null map skips the lookup entirely.
        for (int i = 0; evidenceById != null && evidence == null && i < refs.length(); i++) {
            evidence = evidenceById.get(refs.optString(i, ""));
        }
        if (evidence != null) {
            // The field's own note still wins; the evidence's title, source URL or type only fill
            // a blank note.
            note = firstNonBlank(note, evidence.optString("title", ""), evidence.optString("source_url", ""), evidence.optString("type", ""));
        } else if (!hasText(note)) {
            // Without matched evidence, a blank note falls back to the field's evidence or
            // source_url text.
            note = firstNonBlank(field.optString("evidence", ""), field.optString("source_url", ""));
        }
        // Label and value never come out blank because of the Field and Unavailable fallbacks.
        return new SafetyFinding(
                firstNonBlank(field.optString("label", ""), field.optString("field", ""), field.optString("name", ""), field.optString("path", ""), "Field"),
                firstNonBlank(field.optString("value", ""), field.optString("display_value", ""), "Unavailable"),
                sourceTypeLabel(field.optString("source_type", "")),
                verificationLabel(verification),
                note,
                firstNonBlank(field.optString("tone", ""), toneForVerification(verification, defaultTone)));
    }

    /** Object entries are parsed as fields; plain strings become a finding of the default tone. */
    public static List<SafetyFinding> parseEvidenceList(JSONArray items, Map<String, JSONObject> evidenceById, String defaultTone) {
        // A null array gives an empty list; a non-object entry whose string form is blank is
        // dropped, otherwise its trimmed text becomes the label.
        ArrayList<SafetyFinding> out = new ArrayList<>();
        if (items == null) return out;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item != null) {
                out.add(parseEvidence(item, evidenceById, defaultTone));
            } else if (hasText(items.optString(i, ""))) {
                out.add(new SafetyFinding(items.optString(i, "").trim(), "", "", "", "", defaultTone));
            }
        }
        return out;
    }

    /** The payment facts as the request states them, each marked as coming from the request. */
    public static List<SafetyFinding> paymentFacts(PaymentRequest request) {
        // Five rows in fixed order: Amount, Token, Network, Recipient, Total; only a missing
        // amount or recipient turns a row to danger, the other rows stay safe.
        ArrayList<SafetyFinding> out = new ArrayList<>();
        String source = sourceTypeLabel("payment_request");
        out.add(new SafetyFinding("Amount", firstNonBlank(request.amount, "Unknown"), source, "Verified", "Amount the wallet will sign", hasText(request.amount) ? "safe" : "danger"));
        out.add(new SafetyFinding("Token", firstNonBlank(request.asset, "Unknown token"), source, "Verified", firstNonBlank(request.tokenContract, "Native asset"), "safe"));
        // A chain id of 0 or below is treated as absent, so the note falls back to Network from
        // request.
        out.add(new SafetyFinding("Network", firstNonBlank(request.network, "Unknown network"), source, "Verified", request.chainId > 0 ? "Chain ID " + request.chainId : "Network from request", "safe"));
        // Shortening happens before the fallback, and shortenHash of null is "", so a missing
        // recipient shows Unknown recipient.
        out.add(new SafetyFinding("Recipient", firstNonBlank(shortenHash(request.recipient), "Unknown recipient"), source, "Verified", "Final on-chain recipient", hasText(request.recipient) ? "safe" : "danger"));
        out.add(new SafetyFinding("Total", firstNonBlank(request.total, "Unknown"), source, "Verified", "Amount plus fee when available", "safe"));
        return out;
    }

    /** Risk items are strings or {code, message, reason, field, path, severity, tone}. */
    public static List<SafetyFinding> parseRiskFindings(JSONArray items, String tone) {
        ArrayList<SafetyFinding> out = new ArrayList<>();
        if (items == null) return out;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            if (item == null) {
                String line = items.optString(i, "");
                // Plain-string entries become a Risk check row at the list's tone; blank strings
                // are skipped.
                if (hasText(line)) out.add(new SafetyFinding("Risk check", line.trim(), "Wallet policy", "Flagged", "", tone));
                continue;
            }
            String code = item.optString("code", "");
            // tone is read before severity, and the chosen word then passes through severityTone,
            // so an item may say danger, error or high.
            String itemTone = firstNonBlank(item.optString("tone", ""), item.optString("severity", ""));
            // The label prefers field, then path, then the humanized code, so code
            // unknown_recipient reads Unknown recipient. For the tone, list caution with severity
            // low stays caution and with severity high becomes danger; an item tone of safe cannot
            // drop a row below the list's tone.
            out.add(new SafetyFinding(
                    firstNonBlank(item.optString("field", ""), item.optString("path", ""), humanize(code, ""), "Risk check"),
                    firstNonBlank(item.optString("message", ""), item.optString("reason", ""), humanize(code, ""), "Flagged"),
                    "Wallet policy",
                    "Flagged",
                    firstNonBlank(item.optString("reason", ""), code),
                    worstTone(tone, severityTone(itemTone))));
        }
        return out;
    }

    /** An item's own tone or severity raises the list's tone, never lowers it. */
    private static String severityTone(String severity) {
        switch (normalize(severity)) {
            case "danger":
            case "error":
            case "critical":
            case "high":
                return "danger";
            case "caution":
            case "warning":
            case "medium":
                return "caution";
            default:
                return "";
        }
    }

    /** True when any entry, or its code, speaks of missing context. */
    public static boolean hasMissingContext(JSONArray items) {
        // String entries are checked as a whole, object entries only by their code, so an object
        // whose message alone mentions missing context does not count.
        if (items == null) return false;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            String code = item == null ? items.optString(i, "") : item.optString("code", "");
            // Substring match, so codes such as recipient_context_missing or
            // missing_context_amount also count.
            if (normalize(code).contains("context_missing") || normalize(code).contains("missing_context")) return true;
        }
        return false;
    }

    public static void addSection(List<ClaimSection> sections, String title, String subtitle, String tone, List<SafetyFinding> findings) {
        // The findings are copied, so the caller may keep reusing or clearing its own list after
        // adding a section.
        sections.add(new ClaimSection(title, subtitle, tone, new ArrayList<>(findings)));
    }

    /**
     * Network mismatches: the request's network, its testnet flag and the endpoint it names
     * must agree. A Stellar request flagged testnet on a public network or a public Horizon host
     * (or the reverse), a testnet EVM network with a mainnet chain id, and a Solana network
     * whose RPC names another cluster are each reported.
     */
    public static ArrayList<String> testnetViolations(PaymentIntent intent) {
        // Only one branch runs: Stellar first, then Solana, then the EVM chain-id check, which
        // also needs the network name to look like a test network.
        ArrayList<String> out = new ArrayList<>();
        String network = normalize(intent.network);
        // The test-network guess is by substring: any name containing test, devnet or sepolia,
        // such as base_sepolia, counts.
        boolean testNetwork = network.contains("test") || network.contains("devnet") || network.contains("sepolia");
        if (intent.isStellarXlm() || intent.isStellarAsset()) {
            String horizon = normalize(intent.horizonUrl);
            // Example: network stellar_testnet with stellarTestnet false yields a mismatch naming
            // the public network flag.
            if (intent.stellarTestnet != testNetwork) {
                out.add("Stellar network " + intent.network + " does not match the " + (intent.stellarTestnet ? "testnet" : "public network") + " flag");
            }
            // The scheme separator in the match keeps horizon-testnet.stellar.org from counting as
            // the public host.
            if (intent.stellarTestnet && horizon.contains("://horizon.stellar.org")) {
                out.add("Stellar testnet request points at the public Horizon server");
            } else if (!intent.stellarTestnet && horizon.contains("horizon-testnet.stellar.org")) {
                out.add("Stellar public-network request points at the testnet Horizon server");
            }
        } else if (intent.isSolanaSol()) {
            String rpc = normalize(intent.rpcUrl);
            boolean testRpc = rpc.contains("devnet") || rpc.contains("testnet");
            // A test network on a mainnet RPC, or a non-test network on a devnet or testnet RPC,
            // is reported; an RPC naming neither passes.
            if (testNetwork && rpc.contains("mainnet")) {
                out.add("Solana " + intent.network + " request points at a mainnet RPC");
            } else if (!testNetwork && testRpc) {
                out.add("Solana " + intent.network + " request points at a test RPC");
            }
        } else if (testNetwork && intent.chainId > 0L) {
            // Reports only the first registry entry whose chainId matches; an id absent from the
            // registry gives no violation.
            for (AssetSpec spec : ChainRegistry.chains) {
                if (spec.chainId == intent.chainId) {
                    out.add(intent.network + " is a test network, but chain id " + intent.chainId + " is " + spec.chainName + " mainnet");
                    break;
                }
            }
        }
        return out;
    }


    /** The pairing session behind a scanned or typed pairing code. */
    public static PairingUi loadPreview(Application app, String code) throws RelayHttpException, IOException, JSONException {
        // The boolean handed to PairingUi is true only when the session status is exactly pending.
        PairingRecord record = RelayClient.fetchPairingSession(app, code);
        return new PairingUi(record.agentName, record.runtime, record.deviceLabel, record.requestedScopes,
                "pending".equals(record.status), record.pairingCode);
    }

    /** Grants the agent the scopes it requested; the relay then lists the new connection. */
    public static void approvePairing(Application app, String code, List requestedScopes) throws RelayHttpException, IOException, JSONException {
        // Scopes go into the JSON array as given; the body also carries this device's id and
        // token, which the reject call sends as well.
        JSONArray scopes = new JSONArray();
        for (Object scope : requestedScopes) scopes.put(scope);
        RelayClient.sendJson(app, "POST", "/v1/pairing/sessions/" + RelayClient.urlEncode(code) + "/approve", new JSONObject()
                .put("device_id", InboxStore.deviceId(app))
                .put("token", SecureWalletStore.deviceToken(app))
                .put("scopes", scopes));
    }

    public static void rejectPairing(Application app, String code) throws RelayHttpException, IOException, JSONException {
        RelayClient.sendJson(app, "POST", "/v1/pairing/sessions/" + RelayClient.urlEncode(code) + "/reject", new JSONObject()
                .put("device_id", InboxStore.deviceId(app))
                .put("token", SecureWalletStore.deviceToken(app)));
    }

    /** Starts Firebase when the app is configured for it; the push token then registers with the relay. */
    public static void initFirebase(Context context) {
        // initializeApp returns null when no Firebase options can be loaded from the app's
        // resources, so without that configuration no token is requested.
        if (FirebaseApp.initializeApp(context) == null) return;
        // The token request completes asynchronously; FirebaseBootstrap receives the result along
        // with the same context.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FirebaseBootstrap(context));
    }
}
