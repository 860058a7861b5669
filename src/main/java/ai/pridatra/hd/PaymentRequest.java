/*
 * Turns a loosely shaped payment-request or payment-intent JSON object into one immutable snapshot
 * of flat fields, for the inbox and dossier to read. The constructor picks the payload root, then
 * fills identity, timing, source, payee, payment, context and risk fields in that order, because
 * later steps read earlier results. For example, rail inference reads the network and asset, and
 * the review state reads the status and risk fields. Missing sub-objects become empty JSONObjects
 * and missing strings become "", so later reads need no null checks. The static helpers normalise
 * strings, statuses and timestamps, and the second group of fields repeats earlier values under
 * other names.
 */
package ai.pridatra.hd;

import android.util.Log;

import java.math.BigInteger;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/** Payment request or payment intent parsed from JSON, with derived review and risk state. */
public final class PaymentRequest {
    /**
     * Maps each lifecycle status to the statuses it may move to. The four final states (confirmed,
     * failed, expired, rejected) map to empty sets. The outer map is unmodifiable.
     */
    public static final Map<String, Set<String>> TRANSITIONS;
    static {
        HashMap<String, Set<String>> m = new HashMap<>();
        m.put("pending", new HashSet<>(Arrays.asList("signed", "broadcasted", "failed", "expired", "rejected")));
        m.put("signed", new HashSet<>(Arrays.asList("broadcasted", "failed", "expired", "rejected")));
        m.put("broadcasted", new HashSet<>(Arrays.asList("confirmed", "failed")));
        m.put("confirmed", Collections.emptySet());
        m.put("failed", Collections.emptySet());
        m.put("expired", Collections.emptySet());
        m.put("rejected", Collections.emptySet());
        TRANSITIONS = Collections.unmodifiableMap(m);
    }

    public final JSONObject root;
    public final JSONObject display;
    public final JSONObject metadata;
    public final JSONObject risk;
    public final JSONObject statusProjection;
    public final JSONObject transactionContextRef;
    public final JSONObject transactionContextSnapshot;
    public final JSONObject context;
    public final String intentId;
    public final String requestId;
    public final String canonicalId;
    public final String transactionId;
    public final String status;
    public final long createdAtMillis;
    public final long expiresAtMillis;
    public final String sourceKind;
    public final String agentName;
    public final String runtimeKind;
    public final String channel;
    public final String deviceId;
    public final String deviceLabel;
    public final String payeeName;
    public final String payeeDomain;
    public final boolean payeeVerified;
    public final String network;
    public final String asset;
    public final String tokenContract;
    public final long chainId;
    public final String rail;
    public final String assetIssuer;
    public final int decimals;
    public final String amount;
    public final String recipient;
    public final String memo;
    public final String memoType;
    public final String rpcUrl;
    public final boolean stellarTestnet;
    public final String horizonUrl;
    public final String estimatedFee;
    public final String total;
    public final String idempotencyKey;
    public final String txHash;
    public final String error;
    public final String title;
    public final String summary;
    public final String primaryAction;
    public final boolean hasSnapshot;
    public final String contextStatus;
    public final JSONArray truthFields;
    public final JSONArray evidence;
    public final JSONArray missingContext;
    public final JSONArray riskFindings;
    public final boolean contextMissing;
    public final String riskLevel;
    public final String reviewStatus;
    public final String reviewState;
    public final String label;
    public final String riskSummary;
    public final ArrayList<String> messages;

    // The same values under the names the inbox and dossier read them by.
    public final JSONObject raw;
    public final String id;
    public final String agentId;
    public final String agentLabel;
    public final String agentKind;
    public final String sourceName;
    public final String sourceApp;
    public final String merchantProfile;
    public final String merchantDomain;
    public final boolean merchantVerified;
    public final JSONObject agentContext;
    public final JSONObject order;
    public final JSONObject validation;
    public final JSONArray riskFlags;
    public final boolean evidenceMissing;
    public final boolean contextAttached;
    public final String state;
    public final String txStatus;
    public final String outcome;
    public final String decision;
    public final String riskState;
    public final String policyStatus;
    public final String tokenSymbol;
    public final String tokenName;
    public final String tokenAddress;
    public final String networkName;
    public final String fee;

    /**
     * Never throws on a missing key: every lookup uses opt* with a default or optChildObject, and
     * a null input is treated as an empty object.
     */
    public PaymentRequest(JSONObject input) {
        JSONObject obj = input == null ? new JSONObject() : input;
        JSONObject src = obj.optJSONObject("payment_request");
        if (src == null) src = obj.optJSONObject("intent");
        // A "payment_request" child wins over an "intent" child; with neither, the top-level
        // object itself is the payload.
        this.root = src != null ? src : obj;
        // An explicit protocol wins; otherwise the request-shaped keys checked by isPaymentRequest
        // pick the first protocol string and anything else gets the second.
        String protocol = firstNonBlank(this.root.optString("protocol", ""), isPaymentRequest(this.root) ? "velarum.payment_request.v1" : "pridatra.payment_intent.v1");
        boolean agentOriginated = "velarum.payment_request.v1".equals(protocol) || isPaymentRequest(this.root);
        JSONObject source = optChildObject("source", this.root);
        JSONObject payee = optChildObject("payee", this.root);
        JSONObject payment = optChildObject("payment", this.root);
        JSONObject paymentFacts = optChildObject("payment_facts", this.root);
        this.display = optChildObject("display", this.root);
        this.metadata = optChildObject("metadata", this.root);
        this.risk = optChildObject("risk", this.root);
        this.statusProjection = optChildObject("status_projection", this.root);
        this.transactionContextRef = optChildObject("transaction_context_ref", this.root);
        this.transactionContextSnapshot = optChildObject("transaction_context_snapshot", this.root);
        this.context = optChildObject("context", this.root);
        JSONObject velarum = optChildObject("velarum", this.root);
        JSONObject topMerchant = this.root.optJSONObject("merchant");
        JSONObject payloadMerchant = optChildObject("merchant", velarum.optJSONObject("payload"));
        // A top-level merchant object wins; otherwise merchant is read from velarum.payload, which
        // optChildObject turns into an empty object when payload is absent.
        JSONObject merchant = topMerchant != null ? topMerchant : payloadMerchant;
        JSONObject topRecipient = this.root.optJSONObject("recipient");
        JSONObject payloadRecipient = optChildObject("recipient", velarum.optJSONObject("payload"));
        JSONObject recipientObj = topRecipient != null ? topRecipient : payloadRecipient;

        this.intentId = firstNonBlank(this.root.optString("intent_id", ""), this.root.optString("id", ""));
        this.requestId = firstNonBlank(this.root.optString("request_id", ""), velarum.optString("request_id", ""), this.intentId);
        // canonicalId prefers request_id, which already falls back to intent_id and then id, so
        // the later fallbacks only matter when all of those are blank.
        this.canonicalId = firstNonBlank(this.requestId, this.intentId, this.root.optString("id", ""));
        this.root.optString("connection_id", "");
        this.transactionId = this.root.optString("transaction_id", "");
        // Status falls back to the projection's lifecycle_status and then to "pending", and
        // normalizeStatus folds aliases such as "signing_locally" forms into the TRANSITIONS keys.
        this.status = normalizeStatus(firstNonBlank(this.root.optString("status", ""), statusProjection.optString("lifecycle_status", ""), "pending"));
        // created_at may be ISO-8601 or all-digit milliseconds. If it is blank or fails to parse,
        // created_at_ms is used, and without that the construction time.
        this.createdAtMillis = parseTimeMillis(this.root.optString("created_at", ""), this.root.optLong("created_at_ms", System.currentTimeMillis()));
        String expires = this.root.optString("expires_at", "");
        // Zero means no expiry. A non-blank expires_at that fails to parse also yields 0, and a
        // negative expires_at_ms is clamped to 0.
        this.expiresAtMillis = expires != null && expires.trim().length() > 0
                ? parseTimeMillis(expires, 0L)
                : (this.root.has("expires_at_ms") ? Math.max(0L, this.root.optLong("expires_at_ms", 0L)) : 0L);

        // When the source gives neither type nor runtime, agent-originated requests default to
        // "agent" and the rest to "openclaw". Channel gets a matching default a few lines below.
        this.sourceKind = firstNonBlank(source.optString("type", ""), source.optString("runtime", ""), agentOriginated ? "agent" : "openclaw");
        String agentId = source.optString("agent_id", "");
        this.agentName = firstNonBlank(source.optString("agent_name", ""), source.optString("name", ""));
        this.runtimeKind = firstNonBlank(source.optString("runtime", ""), sourceKind);
        this.channel = firstNonBlank(source.optString("channel", ""), source.optString("source", ""), agentOriginated ? "" : "telegram");
        this.deviceId = firstNonBlank(source.optString("device_id", ""), agentId);
        this.deviceLabel = firstNonBlank(source.optString("device_label", ""), source.optString("label", ""));

        // payment_facts.payee is used only when it is a JSON object. It is the second choice for
        // the payee name, after the payee block and before merchant, recipient and
        // payment.payee_name.
        JSONObject pfPayee = paymentFacts.opt("payee") instanceof JSONObject ? paymentFacts.optJSONObject("payee") : new JSONObject();
        this.payeeName = firstNonBlank(payee.optString("name", ""), pfPayee.optString("name", ""), merchant.optString("name", ""), recipientObj.optString("name", ""), payment.optString("payee_name", ""));
        this.payeeDomain = firstNonBlank(payee.optString("domain", ""), merchant.optString("website", ""));
        this.payeeVerified = payee.optBoolean("verified", false);

        this.network = firstNonBlank(payment.optString("network", ""), paymentFacts.optString("network", ""));
        this.asset = firstNonBlank(payment.optString("asset", ""), paymentFacts.optString("token", ""));
        String payToken = firstNonBlank(payment.optString("token_contract", ""), payment.optString("contract", ""), payment.optString("contract_address", ""));
        this.tokenContract = payToken;
        // An explicit chain_id wins; otherwise only network "base_mainnet" gets a non-zero
        // default, and every other network gets 0.
        this.chainId = payment.optLong("chain_id", "base_mainnet".equals(network) ? 8453L : 0L);
        String payRail = payment.optString("rail", "");
        // The ChainRegistry entry for this network, asset and chain id decides the rail when one
        // exists. Without one, a 0x-prefixed contract gives "evm_erc20" and anything else falls
        // through to the name-based guesses below.
        AssetSpec chainSpec = ChainRegistry.lookupChain("", network, asset, chainId);
        String type;
        if (chainSpec != null) type = chainSpec.rail;
        else if (tokenContract != null && tokenContract.startsWith("0x")) type = "evm_erc20";
        else type = "";
        // Infer the rail from network and asset when the registry has no entry.
        if (type.isEmpty()) {
            String net = network == null ? "" : network.toLowerCase();
            // Checks run in order, so a Stellar network with asset "XLM" gives "stellar_xlm" and
            // any other Stellar asset gives "stellar_asset". Only an exact "base_mainnet" with
            // USDC gives "base_usdc". Names containing ethereum, base, polygon or evm fall to
            // "evm_native" unless a 0x contract matched first.
            if (net.contains("stellar") && "XLM".equalsIgnoreCase(asset)) type = "stellar_xlm";
            else if (net.contains("stellar")) type = "stellar_asset";
            else if ("base_mainnet".equals(net) && "USDC".equalsIgnoreCase(asset)) type = "base_usdc";
            else if (tokenContract != null && tokenContract.startsWith("0x")) type = "evm_erc20";
            else if (net.contains("ethereum") || net.contains("base") || net.contains("polygon") || net.contains("evm")) type = "evm_native";
            else type = "";
        }
        // A rail stated in the payment block always wins over the inferred one.
        String resolvedRail = firstNonBlank(payRail, type);
        this.rail = !"evm_erc20".equals(resolvedRail) || resolvedRail.length() > 0 ? resolvedRail == null ? "" : resolvedRail : "";
        // When no issuer key is present, a token contract starting with "G" is reused as the
        // issuer.
        this.assetIssuer = firstNonBlank(payment.optString("asset_issuer", ""), payment.optString("issuer", ""), payment.optString("token_issuer", ""), tokenContract.startsWith("G") ? payToken : "");
        // An explicit decimals value wins; otherwise USDC gets 6 and every other asset 7.
        this.decimals = payment.has("decimals") ? payment.optInt("decimals") : asset.equalsIgnoreCase("USDC") ? 6 : 7;
        this.amount = firstNonBlank(payment.optString("amount", ""), paymentFacts.optString("amount", ""));
        this.recipient = firstNonBlank(payment.optString("to", ""), payment.optString("recipient", ""), paymentFacts.optString("recipient", ""));
        this.memo = payment.isNull("memo") ? "" : payment.optString("memo", "");
        this.memoType = firstNonBlank(payment.isNull("memo_type") ? "" : payment.optString("memo_type", ""), payment.isNull("memoType") ? "" : payment.optString("memoType", ""));
        this.rpcUrl = payment.optString("rpc_url", "");
        // With no explicit stellar_testnet flag, any network name containing "test" selects
        // testnet, and that flag picks the default Horizon URL below when horizon_url is blank.
        this.stellarTestnet = payment.optBoolean("stellar_testnet", network.toLowerCase().contains("test"));
        String horizon = payment.optString("horizon_url", "");
        horizon = horizon == null ? "" : horizon.trim();
        this.horizonUrl = horizon.length() > 0 ? horizon : stellarTestnet ? "https://horizon-testnet.stellar.org" : "https://horizon.stellar.org";
        this.estimatedFee = firstNonBlank(payment.optString("estimated_fee", ""), payment.optString("fee", ""), paymentFacts.optString("fee", ""), risk.optString("estimated_fee", ""), risk.optString("estimated_gas", ""));
        String rawTotal = payment.optString("total", "");
        String pfTotal = paymentFacts.optString("total", "");
        // Exact decimal sum of amount and fee, computed on scaled integers.
        String sum = "";
        // The sum is computed only when both strings are plain non-negative decimals: no sign, no
        // exponent, no leading zeros such as "01", and no bare trailing dot such as "1.".
        if (amount != null && amount.matches("^(0|[1-9]\\d*)(\\.\\d+)?$")
                && estimatedFee != null && estimatedFee.matches("^(0|[1-9]\\d*)(\\.\\d+)?$")) {
            String[] p1 = amount.split("\\.", -1);
            String[] p2 = estimatedFee.split("\\.", -1);
            String f1 = p1.length > 1 ? p1[1] : "";
            String f2 = p2.length > 1 ? p2[1] : "";
            // Both values are scaled to the longer fraction. For amount "1.5" and fee "0.25",
            // scale is 2, so 1*100+50 plus 0*100+25 gives 175, which prints as "1.75".
            int scale = Math.max(f1.length(), f2.length());
            try {
                BigInteger ten = BigInteger.TEN;
                BigInteger mul = ten.pow(scale);
                BigInteger total = new BigInteger(p1[0]).multiply(mul)
                        .add(new BigInteger(zeroPad(scale, f1)))
                        .add(new BigInteger(p2[0]).multiply(mul).add(new BigInteger(zeroPad(scale, f2))));
                sum = total.divide(mul).toString();
                String frac = total.mod(mul).toString();
                while (frac.length() < scale) frac = "0" + frac;
                frac = frac.replaceFirst("0+$", "");
                sum = frac.length() == 0 ? sum : sum + "." + frac;
            } catch (Exception e) {
                Log.d("PaymentRequest", "decimal sum parse failed; returning empty: " + e);
                sum = "";
            }
        }
        // An explicit total wins, then the payment_facts total, then the computed sum. If neither
        // value can be summed, the bare amount is used, so total can equal amount with the fee
        // left out.
        this.total = firstNonBlank(rawTotal, pfTotal, sum, amount);
        this.idempotencyKey = root.optString("idempotency_key", "");
        this.txHash = root.optString("tx_hash", "");
        this.error = root.optString("error", "");

        this.title = display.optString("title", "");
        this.summary = display.optString("summary", "");
        this.primaryAction = firstNonBlank(display.optString("primary_action", ""), display.optString("button", ""));
        // Transaction id and snapshot hash are looked up in context, then the context ref, then
        // the snapshot.
        String tx = firstNonBlank(context.optString("transaction_id", ""), transactionContextRef.optString("transaction_id", ""), transactionContextSnapshot.optString("transaction_id", ""), transactionId);
        String snapshotHash = firstNonBlank(context.optString("snapshot_hash", ""), transactionContextRef.optString("snapshot_hash", ""), transactionContextSnapshot.optString("snapshot_hash", ""));

        // Without an explicit has_snapshot flag, any non-empty snapshot object counts as attached.
        // That flag decides whether a blank context status becomes "ready" or "missing".
        this.hasSnapshot = context.optBoolean("has_snapshot", transactionContextSnapshot.length() > 0);
        this.contextStatus = firstNonBlank(context.optString("status", ""), transactionContextRef.optString("status", ""), hasSnapshot ? "ready" : "missing");
        // Each context array is read from the snapshot first and from the context block second,
        // and defaults to an empty array.
        JSONArray ctxTruth = transactionContextSnapshot.optJSONArray("truth_fields");
        if (ctxTruth == null) ctxTruth = context.optJSONArray("truth_fields");
        this.truthFields = ctxTruth == null ? new JSONArray() : ctxTruth;
        JSONArray ctxEvidence = transactionContextSnapshot.optJSONArray("evidence");
        if (ctxEvidence == null) ctxEvidence = context.optJSONArray("evidence");
        this.evidence = ctxEvidence == null ? new JSONArray() : ctxEvidence;
        JSONArray ctxMissing = transactionContextSnapshot.optJSONArray("missing_context");
        if (ctxMissing == null) ctxMissing = context.optJSONArray("missing_context");
        this.missingContext = ctxMissing == null ? new JSONArray() : ctxMissing;
        JSONArray ctxRiskFindings = transactionContextSnapshot.optJSONArray("risk_findings");
        if (ctxRiskFindings == null) ctxRiskFindings = context.optJSONArray("risk_findings");
        this.riskFindings = ctxRiskFindings == null ? new JSONArray() : ctxRiskFindings;
        JSONArray errors = risk == null ? new JSONArray() : risk.optJSONArray("errors");
        if (errors == null) errors = new JSONArray();
        JSONArray warnings = risk == null ? new JSONArray() : risk.optJSONArray("warnings");
        if (warnings == null) warnings = new JSONArray();
        // Context counts as missing either from the status or from any warning object whose code
        // is "context_missing"; the loop stops at the first match.
        boolean contextMissing = "missing".equals(contextStatus);
        for (int i = 0; !contextMissing && i < warnings.length(); i++) {
            JSONObject item = warnings.optJSONObject(i);
            if (item != null && "context_missing".equals(item.optString("code", ""))) contextMissing = true;
        }
        this.contextMissing = contextMissing;
        // An explicit level wins. Otherwise any error means "danger", and warnings or missing
        // context mean "caution".
        this.riskLevel = firstNonBlank(risk.optString("level", ""), errors.length() > 0 ? "danger" : warnings.length() > 0 || contextMissing ? "caution" : "safe");
        // Missing context is checked before errors here, so a request with both gets reviewStatus
        // "missing_context" while riskLevel is still "danger".
        this.reviewStatus = firstNonBlank(risk.optString("review_status", ""),
                contextMissing ? "missing_context" : errors.length() > 0 ? "blocked" : warnings.length() > 0 ? "needs_review" : "ready");
        String rawReviewState = statusProjection.optString("review_state", "");
        // Lifecycle statuses past pending outrank every risk signal. Only a pending or unknown
        // status falls through to the risk checks, where errors or a blocked review win over
        // missing context.
        String inferredReviewState = status;
        if ("broadcasted".equals(inferredReviewState)) inferredReviewState = "broadcasting";
        else if ("signed".equals(inferredReviewState)) inferredReviewState = "signed_locally";
        else if ("confirmed".equals(inferredReviewState) || "failed".equals(inferredReviewState)
                || "expired".equals(inferredReviewState) || "rejected".equals(inferredReviewState)) inferredReviewState = inferredReviewState;
        else if (errors.length() > 0 || "blocked".equals(reviewStatus)) inferredReviewState = "blocked";
        else if (contextMissing || "missing_context".equals(reviewStatus)) inferredReviewState = "missing_context";
        else if ("source_review_required".equals(reviewStatus)) inferredReviewState = "source_review_required";
        else if ("needs_review".equals(reviewStatus)) inferredReviewState = "needs_review";
        else inferredReviewState = "pending";
        // A review_state from the status projection always overrides the inferred one.
        this.reviewState = firstNonBlank(rawReviewState, inferredReviewState);
        // The projection's label wins. Otherwise each review state maps to fixed display text, and
        // any state not listed, including "pending", reads "Awaiting signature".
        this.label = firstNonBlank(statusProjection.optString("label", ""),
                "missing_context".equals(reviewState) ? "Missing context"
                        : "blocked".equals(reviewState) ? "Risk blocked"
                        : "needs_review".equals(reviewState) ? "Needs review"
                        : "source_review_required".equals(reviewState) ? "Source review required"
                        : "network_disabled".equals(reviewState) ? "Network disabled"
                        : "signed_locally".equals(reviewState) ? "Signed locally"
                        : "broadcasting".equals(reviewState) ? "Broadcasting"
                        : "failed".equals(reviewState) ? "Failed"
                        : "expired".equals(reviewState) ? "Expired"
                        : "rejected".equals(reviewState) ? "Rejected"
                        : "confirmed".equals(reviewState) ? "Confirmed"
                        : "Awaiting signature");
        firstNonBlank(statusProjection.optString("inbox_group", ""),
                !"confirmed".equals(reviewState) && !"failed".equals(reviewState) && !"expired".equals(reviewState)
                        && !"rejected".equals(reviewState) && !"cancelled".equals(reviewState) ? "pending" : "final");
        if (risk.has("signing_allowed")) {
            risk.optBoolean("signing_allowed");
        } else if ("pending".equals(status)) {
            errors.length();
        }
        // Explicit risk label or summary text wins. The fallback checks danger or blocked first
        // and maps caution to "Needs review" when no stronger state applies.
        this.riskSummary = firstNonBlank(risk.optString("label", ""), risk.optString("summary", ""),
                "danger".equals(riskLevel) || "blocked".equals(reviewStatus) ? "Risk blocked"
                        : "missing_context".equals(reviewStatus) ? "Missing context"
                        : "source_review_required".equals(reviewStatus) ? "Source review"
                        : "needs_review".equals(reviewStatus) || "caution".equals(riskLevel) ? "Needs review"
                        : "Low risk");

        // Warning objects contribute their message, then their code, then their raw JSON text.
        // Non-empty plain-string entries are kept as they are, and other entries are skipped.
        ArrayList<String> messages = new ArrayList<String>();
        for (int i = 0; i < warnings.length(); i++) {
            JSONObject warning = warnings.optJSONObject(i);
            if (warning != null) {
                messages.add(firstNonBlank(warning.optString("message", ""), warning.optString("code", ""), warning.toString()));
            } else if (warnings.optString(i, "").length() > 0) {
                messages.add(warnings.optString(i, ""));
            }
        }
        this.messages = messages;

        // The fields from here on are plain assignments, so JSON objects and arrays here are the
        // same instances held by the fields above.
        this.raw = root;
        this.id = canonicalId;
        this.agentId = agentId;
        this.agentLabel = deviceLabel;
        this.agentKind = runtimeKind;
        this.sourceName = channel;
        this.sourceApp = sourceKind;
        this.merchantProfile = payeeName;
        this.merchantDomain = payeeDomain;
        this.merchantVerified = payeeVerified;
        // agent_context comes from the context block and order from the payload root; both are
        // empty objects when absent.
        this.agentContext = optChildObject("agent_context", context);
        this.order = optChildObject("order", root);
        this.validation = risk;
        this.riskFlags = riskFindings;
        this.evidenceMissing = contextMissing;
        this.contextAttached = hasSnapshot;
        this.state = reviewState;
        this.txStatus = statusProjection.optString("lifecycle_status", "");
        this.outcome = riskLevel;
        this.decision = label;
        this.riskState = riskSummary;
        this.policyStatus = reviewStatus;
        this.tokenSymbol = asset;
        this.tokenName = firstNonBlank(payment.optString("token_name", ""), paymentFacts.optString("token_name", ""));
        this.tokenAddress = tokenContract;
        this.networkName = network;
        this.fee = estimatedFee;
    }

    /**
     * Any one of these three keys marks the object as a payment request rather than a payment
     * intent.
     */
    public static boolean isPaymentRequest(JSONObject o) {
        return o.has("request_id") || o.has("payment_facts") || o.has("status_projection");
    }

    /**
     * Returns the first argument that is non-null, not blank and not the text "null" in any case,
     * trimmed. For example, (" null ", "  x ") gives "x"; with no such argument it returns "".
     */
    public static String firstNonBlank(String... values) {
        for (String value : values) {
            if (value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value.trim())) return value.trim();
        }
        return "";
    }

    /**
     * Falls back to "Agent" and "unknown", so the sentence is always complete even when no source
     * fields were present.
     */
    public final String describeRequester() {
        String requester = firstNonBlank(agentName, deviceLabel, deviceId, "Agent");
        String route = firstNonBlank(channel, runtimeKind, "unknown");
        return "Requested by " + requester + " via " + route;
    }

    /**
     * Null, empty and "pending_user_approval" all become "pending", and the two review-state
     * spellings map back to their lifecycle status. Any other value passes through unchanged.
     */
    public static String normalizeStatus(String value) {
        if ("pending_user_approval".equals(value) || value == null || value.length() == 0) return "pending";
        if ("broadcasting".equals(value)) return "broadcasted";
        if ("signed_locally".equals(value)) return "signed";
        return value;
    }

    /**
     * Returns an empty object, never null, when the parent is null or the key is missing or holds
     * a non-object.
     */
    public static JSONObject optChildObject(String key, JSONObject parent) {
        if (parent == null) return new JSONObject();
        JSONObject child = parent.optJSONObject(key);
        return child == null ? new JSONObject() : child;
    }

    /**
     * Right-pads a fraction with zeros so it lines up with the common scale. For example, width 3
     * and "5" give "500"; an empty value with width 0 gives "0" so it still parses as a
     * BigInteger.
     */
    public static String zeroPad(int width, String value) {
        StringBuilder result = new StringBuilder(value);
        while (result.length() < width) result.append('0');
        return result.length() == 0 ? "0" : result.toString();
    }

    /**
     * An all-digit string is read as epoch milliseconds. Anything else must be an ISO-8601 instant
     * such as a Z-suffixed timestamp; a parse failure or a number too large for a long returns the
     * fallback.
     */
    public static long parseTimeMillis(String isoOrBlank, long fallbackMillis) {
        if (isoOrBlank == null || isoOrBlank.length() == 0) return fallbackMillis;
        try {
            if (isoOrBlank.matches("^\\d+$")) return Long.parseLong(isoOrBlank);
            return Instant.parse(isoOrBlank).toEpochMilli();
        } catch (Exception e) {
            Log.d("PaymentRequest", "parse time failed; using fallback: " + e);
            return fallbackMillis;
        }
    }

    /**
     * Display summary first, then the payee name, then the requester sentence, so the result is
     * never empty.
     */
    public final String describe() {
        if (summary.length() > 0) return summary;
        if (payeeName.length() > 0) return "Requested payment to " + payeeName;
        return describeRequester();
    }
}
