/*
 * Turns one payment-request JSON object into an immutable view for the wallet UI and signing code.
 * Most fields are copied from a PaymentRequest built from the same root. The constructor reads the
 * payment, velarum, merchant, recipient and order blocks itself, putting empty objects in place of
 * missing ones so every later lookup falls back to a default. The predicate methods sort the
 * request by rail, network and asset, and title() and summary() use them and the display fields to
 * pick the text shown. toJson hands back the root that PaymentRequest holds.
 */
package ai.pridatra.hd;

import android.util.Log;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PaymentIntent {
    static final String STATUS_BROADCASTED = "broadcasted";
    static final String STATUS_CONFIRMED = "confirmed";
    static final String STATUS_EXPIRED = "expired";
    static final String STATUS_FAILED = "failed";
    static final String STATUS_PENDING = "pending";
    static final String STATUS_REJECTED = "rejected";
    static final String STATUS_SIGNED = "signed";
    final PaymentRequest request;

    /**
     * The root as PaymentRequest holds it; toJson returns this same mutable object, so a caller's
     * edits to it show here too.
     */
    final JSONObject raw;
    final String id;
    final String status;
    final long createdAt;
    final long expiresAt;
    final String sourceType;
    final String sourceChannel;
    final String sourceDeviceId;
    final String merchantName;
    final String merchantWebsite;
    final String merchantCategory;
    final String velarumRequestId;
    final String velarumPayloadHash;
    final String recipientName;
    final String rail;
    final String network;
    final long chainId;
    final String asset;
    final String tokenContract;
    final String assetIssuer;
    final int decimals;
    final String amount;
    final String to;
    final String memo;
    final String memoType;
    final String rpcUrl;
    final String horizonUrl;
    final boolean stellarTestnet;
    final String estimatedFee;
    final String signingPayload;
    final String signingPayloadEncoding;
    final boolean signingPayloadDigest;
    final String broadcastUrl;
    final String idempotencyKey;
    final String txHash;
    final String error;
    final String displayTitle;
    final String displaySummary;
    final String displayButton;
    final DemoOrder demo;
    final List<String> warnings;

    /**
     * Always builds a new instance; a missing block or key in the JSON gives empty strings and
     * defaults rather than nulls for the fields read in this class.
     */
    public static PaymentIntent parse(JSONObject json) {
        return new PaymentIntent(json);
    }

    /**
     * Fails with org.json's exception when the text is not a JSON object, before any field is
     * read.
     */
    public static PaymentIntent parse(String json) throws Exception {
        return parse(new JSONObject(json));
    }

    private PaymentIntent(JSONObject root) {
        request = new PaymentRequest(root);
        raw = request.root;
        // Each missing block becomes an empty JSONObject, so the optString and optBoolean calls
        // below return their defaults without null checks.
        JSONObject payment = raw.optJSONObject("payment");
        if (payment == null) payment = new JSONObject();
        JSONObject source = raw.optJSONObject("source");
        if (source == null) source = new JSONObject();
        JSONObject velarum = raw.optJSONObject("velarum");
        if (velarum == null) velarum = new JSONObject();
        JSONObject risk = raw.optJSONObject("risk");
        if (risk == null) risk = new JSONObject();
        JSONObject display = raw.optJSONObject("display");
        if (display == null) display = new JSONObject();

        JSONObject merchant = raw.optJSONObject("merchant");
        // A top-level merchant block wins; otherwise velarum.payload.merchant is used, and an
        // empty object when neither exists.
        merchant = firstObject(
                merchant,
                velarum.optJSONObject("payload") == null ? null : velarum.optJSONObject("payload").optJSONObject("merchant")
        );
        if (merchant == null) merchant = new JSONObject();
        JSONObject recipient = raw.optJSONObject("recipient");
        recipient = firstObject(
                recipient,
                velarum.optJSONObject("payload") == null ? null : velarum.optJSONObject("payload").optJSONObject("recipient")
        );
        if (recipient == null) recipient = new JSONObject();

        id = request.canonicalId;
        status = request.status;
        createdAt = request.createdAtMillis;
        expiresAt = request.expiresAtMillis;
        sourceType = request.sourceKind;
        sourceChannel = request.channel;
        // The device id is preferred; the device label is used when the id is blank or the text "null".
        sourceDeviceId = firstNonEmpty(request.deviceId, request.deviceLabel);
        velarumRequestId = request.requestId;

        velarumPayloadHash = velarum.optString("payload_hash", "");
        rail = request.rail;
        network = request.network;
        chainId = request.chainId;
        asset = request.asset;
        tokenContract = request.tokenContract;
        assetIssuer = request.assetIssuer;
        decimals = request.decimals;
        amount = request.amount;
        to = request.recipient;
        memo = request.memo;
        memoType = request.memoType;
        rpcUrl = request.rpcUrl;
        horizonUrl = request.horizonUrl;
        stellarTestnet = request.stellarTestnet;
        estimatedFee = request.estimatedFee;
        // The first non-blank value among the three keys wins, trimmed; for example
        // signing_payload "" and unsigned_payload " ab12 " give "ab12".
        signingPayload = firstNonEmpty(
                payment.optString("signing_payload", ""),
                payment.optString("unsigned_payload", ""),
                payment.optString("payload", "")
        );
        // The two encoding keys are tried in order and "hex" is the default when both are blank;
        // normalizePayloadEncoding then limits the result to a known name.
        signingPayloadEncoding = normalizePayloadEncoding(firstNonEmpty(
                payment.optString("signing_payload_encoding", ""),
                payment.optString("payload_encoding", ""),
                "hex"
        ));
        // The newer key wins; the legacy payload_is_digest value counts only when
        // signing_payload_is_digest is absent or not a boolean, and false when both are.
        signingPayloadDigest = payment.optBoolean(
                "signing_payload_is_digest",
                payment.optBoolean("payload_is_digest", false)
        );
        // broadcast_url is preferred over submit_url; the field is "" when neither has text.
        broadcastUrl = firstNonEmpty(
                payment.optString("broadcast_url", ""),
                payment.optString("submit_url", "")
        );
        idempotencyKey = request.idempotencyKey;
        txHash = request.txHash;
        error = request.error;

        displayTitle = request.title;
        displaySummary = request.summary;
        displayButton = request.primaryAction;

        // Merchant and recipient names share the request.payeeName fallback, so both can show the same
        // text.
        merchantName = firstNonEmpty(merchant.optString("name", ""), request.payeeName);
        // The website comes from the merchant block, or from the request's payee domain when that
        // is blank, and is trimmed.
        merchantWebsite = normalizePublicUrl(firstNonEmpty(merchant.optString("website", ""), request.payeeDomain));
        merchantCategory = merchant.optString("category", "");
        recipientName = firstNonEmpty(recipient.optString("name", ""), request.payeeName);

        JSONObject velarumObject = raw.optJSONObject("velarum");
        if (velarumObject == null) velarumObject = new JSONObject();
        // velarumPayload can be null here, so each use below checks it before reading from it.
        JSONObject velarumPayload = velarumObject.optJSONObject("payload");
        JSONObject metadata = raw.optJSONObject("metadata");
        if (metadata == null) metadata = new JSONObject();
        // Order data is taken from the first of three places present: top-level order,
        // velarum.payload.order, then metadata.food_order.
        JSONObject demoOrder = firstObject(
                raw.optJSONObject("order"),
                velarumPayload == null ? null : velarumPayload.optJSONObject("order"),
                metadata.optJSONObject("food_order")
        );
        if (demoOrder == null) demoOrder = new JSONObject();
        JSONObject restaurant = demoOrder.optJSONObject("restaurant");
        if (restaurant == null) restaurant = new JSONObject();
        JSONObject pricing = demoOrder.optJSONObject("pricing");
        if (pricing == null) pricing = new JSONObject();
        // Uses the same merchant sources as above, but only its website is read for the order.
        JSONObject orderMerchant = firstObject(
                raw.optJSONObject("merchant"),
                velarumPayload == null ? null : velarumPayload.optJSONObject("merchant")
        );
        if (orderMerchant == null) orderMerchant = new JSONObject();
        JSONObject agentContext = demoOrder.optJSONObject("agent_context");
        if (agentContext == null) agentContext = new JSONObject();
        String orderUrl = demoOrder.optString("url", "");
        orderUrl = orderUrl == null ? "" : orderUrl.trim();
        String merchantSite = orderMerchant.optString("website", "");
        merchantSite = merchantSite == null ? "" : merchantSite.trim();
        // "id" wins; "order_id" is used only when the "id" key is missing, else "".
        String orderId = demoOrder.optString("id", demoOrder.optString("order_id", ""));
        demoOrder.optString("type", "");
        DemoOrder.pickWebsite(demoOrder.optString("shopping_site_url", ""),
                demoOrder.optString("website_url", ""), orderUrl, merchantSite);
        String restaurantName = restaurant.optString("name", "");
        restaurant.optString("cuisine", "");
        DemoOrder.pickImage(
                restaurant.optString("image_url", ""), restaurant.optString("hero_image_url", ""));
        restaurant.optString("url", "");
        String itemSummary = demoOrder.optString("item_summary", "");
        pricing.optString("subtotal_usd", "");
        pricing.optString("delivery_fee_usd", "");
        String total = pricing.optString("total_usd", "");
        String.valueOf(restaurant.opt("eta_minutes") == null ? "" : restaurant.opt("eta_minutes"));
        String userPrompt = agentContext.optString("user_prompt", "");
        agentContext.optString("note", "");

        // Entries that are not objects are skipped. A name falls back to item_id, then "Item";
        // quantity defaults to 1; the url is trimmed.
        List<DemoItem> demoItems = new ArrayList<>();
        JSONArray rawItems = demoOrder.optJSONArray("items");
        if (rawItems != null) {
            for (int i = 0; i < rawItems.length(); i++) {
                JSONObject raw = rawItems.optJSONObject(i);
                if (raw == null) continue;
                String name = raw.optString("name", raw.optString("item_id", "Item"));
                int qty = raw.optInt("quantity", 1);
                String lineTotal = raw.optString("line_total_usd", "");
                String desc = raw.optString("description", "");
                String imageUrlItem = raw.optString("image_url", "");
                String url = raw.optString("url", "");
                String urlTrimmed = url == null ? "" : url.trim();
                String itemNote = raw.optString("note", "");
                demoItems.add(new DemoItem(qty, name, lineTotal, desc, imageUrlItem, urlTrimmed, itemNote));
            }
        }

        // With no order block every string here is "" and the item list is empty, so summary()
        // moves past the order summary.
        demo = new DemoOrder(
                orderId,
                restaurantName,
                itemSummary,
                total,
                userPrompt,
                demoItems
        );
        warnings = request.messages;
    }

    /**
     * Returns the first value that is non-blank and not the text "null" in any case, trimmed; for
     * example (" NULL ", "  ", " abc ") gives "abc". Returns "" when none qualify.
     */
    private static String firstNonEmpty(String... values) {
        if (values == null) return "";
        for (String value : values) {
            if (value != null && value.trim().length() > 0 && !"null".equalsIgnoreCase(value.trim())) return value.trim();
        }
        return "";
    }

    /**
     * Null-coalescing over objects: the first non-null argument, or null when all are null.
     */
    private static JSONObject firstObject(JSONObject... values) {
        if (values == null) return null;
        for (JSONObject value : values) if (value != null) return value;
        return null;
    }

    /**
     * Lowercases and trims, then keeps only "base64", "utf8" or "text"; any other value, such as
     * "Base58" or "", becomes "hex".
     */
    private static String normalizePayloadEncoding(String value) {
        String encoding = value == null ? "" : value.trim().toLowerCase();
        if (encoding.equals("base64")) return encoding;
        if (encoding.equals("utf8") || encoding.equals("text")) return encoding;
        return "hex";
    }

    private static String normalizePublicUrl(String value) {
        if (value == null) return "";
        return value.trim();
    }

    private static String normalizeStatus(String value) {
        if ("pending_user_approval".equals(value)) return STATUS_PENDING;
        return value == null || value.length() == 0 ? STATUS_PENDING : value;
    }

    private static long parseTime(String value, long fallback) {
        if (value == null || value.length() == 0) return fallback;
        try {
            return Instant.parse(value).toEpochMilli();
        } catch (Exception ex) {
            Log.d("PaymentIntent", "parse time failed; using fallback: " + ex);
            return fallback;
        }
    }

    private static List<String> readWarnings(JSONArray array) {
        List<String> out = new ArrayList<>();
        if (array == null) return out;
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) out.add(firstNonEmpty(item.optString("message", ""), item.optString("code", ""), item.toString()));
            else out.add(array.optString(i));
        }
        return out;
    }

    private static String stellarHorizonUrl(String value, boolean testnet) {
        String trimmed = value == null ? "" : value.trim();
        if (trimmed.length() > 0) return trimmed;
        return testnet ? "https://horizon-testnet.stellar.org" : "https://horizon.stellar.org";
    }

    /**
     * A positive expiresAt means an expiry was given; zero or a negative value means none.
     */
    public boolean hasExpiry() {
        return expiresAt > 0L;
    }

    /**
     * All four conditions must hold: rail evm_erc20 or base_usdc, network exactly base_mainnet,
     * chain id 8453, and asset USDC in any case.
     */
    public boolean isBaseUsdc() {
        return (rail.equals("evm_erc20") || rail.equals("base_usdc"))
                && network.equals("base_mainnet")
                && chainId == 8453L
                && asset.equalsIgnoreCase("USDC");
    }

    /**
     * False when there is no expiry; true only once the clock is strictly past expiresAt.
     */
    public boolean isExpired() {
        return expiresAt > 0 && System.currentTimeMillis() > expiresAt;
    }

    /**
     * True only for a registry entry that is not a prepared payload, is in the evm family, and has
     * no token contract either in the registry or in the request, and only when the Base USDC
     * check fails.
     */
    public boolean isRegisteredEvmNative() {
        AssetSpec entry = ChainRegistry.resolveChain(this);
        return entry != null
                && !"prepared_payload".equals(entry.mode)
                && "evm".equals(entry.chainFamily)
                && entry.tokenContract.length() == 0
                && tokenContract.length() == 0
                && !isBaseUsdc();
    }

    public boolean isSolanaSol() {
        return rail.equals("solana_sol") && asset.equalsIgnoreCase("SOL");
    }

    /**
     * Matches on the stellar_asset rail or on any network name containing "stellar", in any case,
     * leaving out XLM.
     */
    public boolean isStellarAsset() {
        return (rail.equals("stellar_asset") || network.toLowerCase().contains("stellar"))
                && !asset.equalsIgnoreCase("XLM");
    }

    public boolean isStellarXlm() {
        return rail.equals("stellar_xlm") && asset.equalsIgnoreCase("XLM");
    }

    /**
     * Uses the display button text when present, otherwise the request's primary action, and "Pay"
     * when both are empty.
     */
    public String payButtonLabel() {
        if (displayButton.length() > 0) return displayButton;
        String requestButton = request.primaryAction;
        return requestButton.length() > 0 ? requestButton : "Pay";
    }

    public boolean requiresSignerAdapter() {
        ChainRegistry.resolveChain(this);
        return false;
    }

    /**
     * False when the registry resolves no entry; true only for an entry whose mode is
     * prepared_payload.
     */
    public boolean requiresPreparedPayloadSigner() {
        AssetSpec entry = ChainRegistry.resolveChain(this);
        return entry != null && "prepared_payload".equals(entry.mode);
    }

    public String sourceLabel() {
        return request.describeRequester();
    }

    /**
     * Fallback chain: display summary, then the order summary, then the request's own description,
     * then the requester label.
     */
    public String summary() {
        if (displaySummary.length() > 0) return displaySummary;
        if (demo.orderSummary.length() > 0) return demo.orderSummary;
        if (request.describe().length() > 0) return request.describe();
        return sourceLabel();
    }

    /**
     * The first matching predicate decides, so order matters: a Base USDC request with amount "5"
     * gives "Send 5 USDC" before the EVM native check runs. Anything unmatched gets "Payment
     * Request".
     */
    public String title() {
        if (displayTitle.length() > 0) return displayTitle;
        if (isBaseUsdc()) return "Send " + amount + " USDC";
        if (isStellarXlm()) return "Send " + amount + " XLM";
        if (isStellarAsset()) return "Send " + amount + " " + asset;
        if (isSolanaSol()) return "Send " + amount + " SOL";
        if (isRegisteredEvmNative()) return "Send " + amount + " " + asset;

        return "Payment Request";
    }

    /**
     * Returns the stored root itself, not a copy.
     */
    public JSONObject toJson() {
        return raw;
    }

}
