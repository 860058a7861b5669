/*
 * Helpers for calling a Stellar Horizon server over one shared OkHttp client. They resolve the
 * base URL, read the network base fee and account records, and turn Horizon error bodies into
 * short messages. Error text flows from horizonErrorText into friendlyMessage for known result
 * codes; otherwise a generic message is built and shortened by normalizeDetail. The network calls
 * use execute() and block the calling thread until the response arrives. Big-endian integer
 * writers for building binary payloads are included as well.
 */
package ai.pridatra.hd;

import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class StellarHorizonUtil {

    public static final boolean useSharedCoreSigning = true;

    /**
     * The client is built once when the class loads and is shared by every request made here.
     */
    public static final okhttp3.OkHttpClient httpClient = WalletRelayUtils.buildHttpClient();
    public static final okhttp3.MediaType formContentType =
            okhttp3.MediaType.get("application/x-www-form-urlencoded");


    /**
     * Every failure falls back to 100 stroops: a network error, a non-2xx status, unparsable JSON,
     * or a missing or non-positive fee. The caller therefore always receives a positive fee.
     */
    public static long fetchBaseFee(String horizonBase, boolean testNet) {
        String url = horizonBaseUrl(horizonBase, testNet) + "/fee_stats";
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        builder.url(url);
        builder.get();
        okhttp3.Request request = builder.build();
        try (okhttp3.Response response = httpClient.newCall(request).execute()) {
            String raw = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) return 100L;
            // A missing field yields the default 100, and a reported fee of 0 is replaced by 100
            // on the next line.
            long fee = new JSONObject(raw).optLong("last_ledger_base_fee", 100L);
            return fee > 0 ? fee : 100L;
        } catch (Exception e) {
            Log.w("StellarTransfer", "fee_stats fetch failed; using base fee 100 stroops", e);
            return 100L;
        }
    }

    /**
     * Returns null for a 404 response, meaning Horizon has no such account. Any other non-2xx
     * status throws IllegalStateException carrying the message from horizonErrorText. horizonBase
     * is used verbatim here, without horizonBaseUrl normalisation.
     */
    public static JSONObject fetchAccount(String horizonBase, String accountId) throws EOFException, JSONException {
        try {
            okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
            builder.url(horizonBase + "/accounts/" + accountId);
            builder.get();
            okhttp3.Request request = builder.build();
            try (okhttp3.Response response = httpClient.newCall(request).execute()) {
                // The body is read before the status checks so the error path can parse it;
                // try-with-resources closes the response on every exit.
                String raw = response.body() == null ? "" : response.body().string();
                if (response.code() == 404) return null;
                if (!response.isSuccessful()) throw new IllegalStateException(horizonErrorText(response.code(), raw));
                return new JSONObject(raw);
            }
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original exception unchanged, including checked ones such
            // as IOException from execute, even though only EOFException and JSONException are
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Operation codes are checked before transaction codes, so op_underfunded together with
     * tx_bad_seq returns the underfunded message. An empty string means no mapping.
     */
    public static String friendlyMessage(String operationReason, String transactionReason) {
        if ("op_no_destination".equals(operationReason))
            return "Recipient Stellar account is not activated on this network. Send XLM with Create Account first, or ask the recipient to activate the address.";
        if ("op_no_trust".equals(operationReason))
            return "Recipient Stellar account does not have the required trustline for this asset.";
        if ("op_underfunded".equals(operationReason))
            return "Source Stellar account does not have enough spendable balance after fees and minimum reserve.";
        if ("op_low_reserve".equals(operationReason))
            return "Amount is below the current Stellar minimum reserve required to create a new account.";
        if ("op_already_exists".equals(operationReason))
            return "Recipient Stellar account already exists. Retry as a normal payment.";
        if ("op_no_issuer".equals(operationReason))
            return "The Stellar asset issuer account does not exist.";
        if ("tx_bad_seq".equals(transactionReason))
            return "Stellar sequence number changed before submission. Refresh and retry.";
        if ("tx_insufficient_fee".equals(transactionReason))
            return "Stellar fee is too low for the current network conditions.";
        if ("tx_bad_auth".equals(transactionReason))
            return "Stellar signature was rejected by the network.";
        return "";
    }

    public static String horizonBaseUrl(String horizonBase, boolean testNet) {
        String clean = horizonBase == null ? "" : horizonBase.trim().replaceAll("/+$", "");
        if (clean.length() > 0) return clean;
        return testNet ? System.getProperty("chain.horizon_testnet_url", "https://horizon-testnet.stellar.org") : "https://horizon.stellar.org";
    }

    /**
     * Example: for a body with result_codes transaction "tx_failed", operations ["op_line_full"]
     * and title "Transaction Failed", no mapping matches. The result is "Stellar transaction
     * failed (op_line_full) [tx_failed]: Transaction Failed". Only the first operation's code is
     * examined.
     */
    public static String horizonErrorText(int status, String raw) {
        try {
            JSONObject body = new JSONObject(raw);
            JSONObject extras = body.optJSONObject("extras");
            JSONObject codes = extras == null ? null : extras.optJSONObject("result_codes");
            String transactionReason = codes == null ? "" : codes.optString("transaction", "");
            JSONArray operationCodes = codes == null ? null : codes.optJSONArray("operations");
            String operationReason = operationCodes == null || operationCodes.length() == 0 ? "" : operationCodes.optString(0, "");
            String mapped = friendlyMessage(operationReason, transactionReason);
            if (mapped.length() > 0) return mapped;
            // detail is preferred, and title is used only when detail is absent.
            String detail = body.optString("detail", body.optString("title", ""));
            if (operationReason.length() > 0 || transactionReason.length() > 0) {
                return "Stellar transaction failed"
                        + (operationReason.length() > 0 ? " (" + operationReason + ")" : "")
                        + (transactionReason.length() > 0 ? " [" + transactionReason + "]" : "")
                        + (detail.length() > 0 ? ": " + normalizeDetail(detail) : "");
            }
        } catch (Exception e) {
            Log.w("StellarTransfer", "parse horizon error body failed; using generic message", e);
        }
        // Reached when the body is not JSON or carries no result codes. The status and the raw
        // body are shown, shortened by normalizeDetail.
        return "Stellar Horizon HTTP " + status + ": " + normalizeDetail(raw);
    }

    public static String normalizeDetail(String detail) {
        if (detail == null) return "";
        String normalized = detail.replace('\n', ' ').replace('\r', ' ').trim();
        // Longer text is cut to its first 600 characters plus "...", so the result is at most 603
        // characters.
        if (normalized.length() > 600) return normalized.substring(0, 600) + "...";
        return normalized;
    }

    // Big-endian.
    public static void writeInt(ByteArrayOutputStream output, int value) {
        // Shifting by 24, 16, 8 and 0 writes the most significant byte first: 0x01020304 becomes
        // 01 02 03 04.
        output.write((value >>> 24) & 0xff);
        output.write((value >>> 16) & 0xff);
        output.write((value >>> 8) & 0xff);
        output.write(value & 0xff);
    }

    // Big-endian.
    public static void writeLong(ByteArrayOutputStream output, long value) {
        // Counting i down from 7 to 0 emits all eight bytes, most significant first, matching
        // writeInt.
        for (int i = 7; i >= 0; i--) {
            output.write((int) ((value >>> (i * 8)) & 0xffL));
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the compiler checks nothing. The RuntimeException
        // return type lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}
