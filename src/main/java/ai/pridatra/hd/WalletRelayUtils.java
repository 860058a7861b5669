/*
 * Static helpers that tie the wallet to its relay service and to Android notifications. Invitation
 * requests go to the relay through RelayClient with this device's id and token, and
 * toInvitationResult turns the JSON reply into a UI object. Payment and connection notifications
 * are deduplicated by the last status stored per id in shared preferences: a status change posts
 * or cancels, and a repeated status does nothing. parseScannedInput sorts scanned text into a
 * pairing code, a transfer draft or unknown, and recordTransaction keeps a local JSON history.
 */
package ai.pridatra.hd;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.content.ContextCompat;
import okhttp3.OkHttpClient;
import kotlin.text.StringsKt;
import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public abstract class WalletRelayUtils {
    
    /**
     * Below API level 33 (TIRAMISU) posting needs no runtime grant, so only newer versions check
     * POST_NOTIFICATIONS.
     */
    public static final boolean canPostNotifications(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return true;
        }
        return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    // Connection notification ids start at 1002000, apart from payment ids.
    public static final int connectionNotificationId(String invitationId) {
        // The remainder lies in -999999..999999, so ids span 1002000..2001999, above the payment
        // range that ends at 1001999. Example: a hash of -1234567 leaves -234567, which gives
        // 1236567.
        int hashCode = invitationId.hashCode();
        // Integer.MIN_VALUE maps straight to the base id.
        if (hashCode == Integer.MIN_VALUE) {
            return 1002000;
        }
        return 1002000 + Math.abs(hashCode % 1000000);
    }

    /** The relay listener's status notice, opening the app like the listener's own notification. */
    public static final Notification buildStatusNotification(Context context, String title, String text, boolean ongoing) {
        Intent openIntent = new Intent(context, MainComposeActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 1001 is fixed, so FLAG_UPDATE_CURRENT reuses one PendingIntent for every
        // status notice; FLAG_IMMUTABLE prevents others from filling in the intent.
        PendingIntent launchPendingIntent = PendingIntent.getActivity(context, 1001, openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // This low-importance channel is created by createNotificationChannels, which must have
        // run before the notice is posted.
        return new Notification.Builder(context, "pridatra_relay_status")
                .setSmallIcon(R.drawable.ic_stat_wallet)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(launchPendingIntent)
                .setOngoing(ongoing)
                .setPriority(Notification.PRIORITY_LOW)
                .build();
    }

    /**
     * Registers the three channels whose ids the builders here use. Re-creating an existing
     * channel does not reset its importance, so this can run before every notification without
     * undoing user settings.
     */
    public static final void createNotificationChannels(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        NotificationChannel paymentChannel = new NotificationChannel("pridatra_payment_requests", "Payment Requests", NotificationManager.IMPORTANCE_HIGH);
        paymentChannel.setDescription("OpenClaw payment requests delivered through PridaTra Relay.");
        notificationManager.createNotificationChannel(paymentChannel);
        NotificationChannel connectionChannel = new NotificationChannel("velarumpay_agent_connections", "Agent Connection Requests", NotificationManager.IMPORTANCE_HIGH);
        connectionChannel.setDescription("Requests from registered Agents waiting for wallet review.");
        notificationManager.createNotificationChannel(connectionChannel);
        NotificationChannel statusChannel = new NotificationChannel("pridatra_relay_status", "Relay Connection", NotificationManager.IMPORTANCE_LOW);
        statusChannel.setDescription("PridaTra Relay listener status.");
        notificationManager.createNotificationChannel(statusChannel);
    }

    public static final ConnectInvitationUi cancelConnectInvitation(Application application, String invitationId, String connectKey) throws RelayHttpException, IOException, JSONException {
        Intrinsics.checkNotNullParameter(invitationId, "invitationId");
        // Sends a DELETE for the URL-encoded invitation id with the device id and token in the
        // body, and attaches the caller's connectKey when parsing the reply; relay and parse
        // failures propagate.
        return toInvitationResult(ConnectInvitation.fromJson(connectKey, RelayClient.sendJson(application, "DELETE", "/v1/connect-invitations/" + RelayClient.urlEncode(invitationId), new JSONObject().put("device_id", InboxStore.deviceId(application)).put("token", SecureWalletStore.deviceToken(application)))));
    }

    public static final ConnectInvitationUi createConnectInvitation(Application application) throws RelayHttpException, IOException, JSONException {
        // Registers the device first and discards the reply; a failure there throws before any
        // invitation is requested.
        RelayClient.sendJson(application, "POST", "/v1/devices/app", new JSONObject().put("device_id", InboxStore.deviceId(application)).put("token", SecureWalletStore.deviceToken(application)));
        // Requests a 300-second invitation; fromJson gets an empty connect key here, unlike get
        // and cancel, which pass the caller's.
        return toInvitationResult(ConnectInvitation.fromJson("", RelayClient.sendJson(application, "POST", "/v1/connect-invitations", new JSONObject().put("device_id", InboxStore.deviceId(application)).put("token", SecureWalletStore.deviceToken(application)).put("expires_in_seconds", 300))));
    }

    /**
     * Connect waits up to 15 s and each read or write up to 30 s, and callTimeout caps a whole
     * call, redirects and retries included, at 60 s; EvmTransfer shares a client built here.
     */
    public static final OkHttpClient buildHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS);
        builder.readTimeout(30L, TimeUnit.SECONDS);
        builder.writeTimeout(30L, TimeUnit.SECONDS);
        builder.callTimeout(60L, TimeUnit.SECONDS);
        return new OkHttpClient(builder);
    }

    public static final ConnectInvitationUi getConnectInvitation(Application application, String invitationId, String connectKey) throws RelayHttpException, IOException, JSONException {
        Intrinsics.checkNotNullParameter(invitationId, "invitationId");
        // GET on the same invitation path, with RelayClient.deviceQuery appended to the URL.
        return toInvitationResult(ConnectInvitation.fromJson(connectKey, RelayClient.getJson(application, "/v1/connect-invitations/" + RelayClient.urlEncode(invitationId) + RelayClient.deviceQuery(application))));
    }

    // Payment notification ids start at 2000.
    public static final int paymentNotificationId(String intentId) {
        // Same scheme as connectionNotificationId with base 2000, so ids run 2000..1001999; a hash
        // of 5 gives 2005.
        int hashCode = intentId.hashCode();
        if (hashCode == Integer.MIN_VALUE) {
            return 2000;
        }
        return 2000 + Math.abs(hashCode % 1000000);
    }

    /**
     * Checks in order: a pair link gives a PairingCode, a parsable payment URI with a non-blank
     * recipient gives a TransferAction, and text that WalletRepository knows as an address on some
     * chain gives a bare TransferAction. Null, blank and all else give UnknownAction.
     */
    public static final ParsedQrResult parseScannedInput(String input) {
        ParsedPaymentUri paymentUri;
        String trimmed = input == null ? null : StringsKt.trim(input).toString();
        if (trimmed == null) {
            trimmed = "";
        }
        if (trimmed.length() == 0) {
            return UnknownAction.INSTANCE;
        }
        Locale locale = Locale.US;
        Intrinsics.checkNotNullExpressionValue(locale, "US");
        String lowerCase = trimmed.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        // The scheme check ignores case; the text after "pair" and "code=", found in the
        // lower-cased text, is cut from the untouched input.
        if (StringsKt.startsWith(lowerCase, "velarumpay://pair", false) || StringsKt.startsWith(lowerCase, "velarumpay:pair", false)) {
            // Text after the first "pair", such as "/XYZ/" for a link ending ":pair/XYZ/".
            String afterPair = trimmed.substring(lowerCase.indexOf("pair") + 4);
            // codeAt searches the whole text, so a link ending "pair?code=AbC&x=1" yields
            // "AbC&x=1", which is later cut at '&' to "AbC".
            int codeAt = lowerCase.indexOf("code=");
            String code = codeAt < 0 ? "" : trimmed.substring(codeAt + 5);
            // A missing or blank code falls back to the path text after "pair".
            if (StringsKt.isBlank(code)) {
                // Strip leading and trailing '/', ':' and '?' from the text after "pair".
                char[] separators = {'/', ':', '?'};
                // Two phases: start moves past leading separators, then end moves back past
                // trailing ones; "/XYZ/" stops with start 1 and end 3, giving "XYZ".
                boolean fromStart = true;
                int end = afterPair.length() - 1;
                int start = 0;
                while (start <= end) {
                    char charAt = afterPair.charAt(fromStart ? start : end);
                    int index = 0;
                    while (true) {
                        // -1 marks a character that is none of the three separators.
                        if (index >= 3) {
                            index = -1;
                            break;
                        }
                        if (charAt == separators[index]) {
                            break;
                        }
                        index++;
                    }
                    boolean isSeparator = index >= 0;
                    if (fromStart) {
                        if (!isSeparator) {
                            fromStart = false;
                        } else {
                            start++;
                        }
                    } else if (!isSeparator) {
                        break;
                    } else {
                        end--;
                    }
                }
                // The result can be empty: a link ending right after "pair" gives PairingCode("").
                input = StringsKt.trim(afterPair.subSequence(start, end + 1).toString()).toString();
            } else {
                int ampersand = StringsKt.indexOf(code, '&', 0, false);
                if (ampersand != -1) {
                    code = code.substring(0, ampersand);
                    Intrinsics.checkNotNullExpressionValue(code, "substring(...)");
                }
                input = StringsKt.trim(code).toString();
            }
            return new PairingCode(input);
        }
        // Any parse exception is logged at debug level and treated as no payment request, so
        // control falls through to the address check.
        try {
            paymentUri = InboxStore.parseUri(trimmed);
        } catch (Exception e) {
            Log.d("ScanContract", "parse draft failed; not a payment request: " + e);
            paymentUri = null;
        }
        if (paymentUri != null) {
            String recipient = paymentUri.address;
            // A draft counts only when its recipient is non-blank. A missing asset, amount or
            // memo becomes "", and the asset is upper-cased.
            if (!(recipient == null || StringsKt.isBlank(recipient))) {
                String asset = paymentUri.assetCode;
                if (asset == null) {
                    asset = "";
                }
                String upperCase = StringsKt.trim(asset).toString().toUpperCase(Locale.US);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                String to = paymentUri.address;
                Intrinsics.checkNotNullExpressionValue(to, "to");
                String trimmedTo = StringsKt.trim(to).toString();
                String amount = paymentUri.amount;
                if (amount == null) {
                    amount = "";
                }
                String trimmedAmount = StringsKt.trim(amount).toString();
                String memo = paymentUri.memo;
                if (memo == null) {
                    memo = "";
                }
                return new TransferAction(upperCase, trimmedTo, trimmedAmount, StringsKt.trim(memo).toString());
            }
        }
        // The trimmed text in its original case is checked here, not the lower-cased copy.
        if (WalletRepository.INSTANCE.chainsForAddress(trimmed).isEmpty()) {
            return UnknownAction.INSTANCE;
        }
        // A bare address becomes a draft with empty asset, amount and memo.
        return new TransferAction("", trimmed, "", "");
    }

    /**
     * Synchronized on the class, so concurrent calls in this process cannot lose each other's
     * read-modify-write of the stored list. An entry with an existing source id is replaced in
     * place and keeps its position; new ids are appended. A null or empty source id becomes
     * "local:" plus the current milliseconds, so such an entry is nearly always appended.
     */
    public static final synchronized void recordTransaction(Context context, String sourceId, String title, String asset, String amount, String network, String to, String txHash) throws JSONException {
        if (sourceId == null || sourceId.length() == 0) {
            sourceId = "local:" + System.currentTimeMillis();
        }
        JSONArray items = new JSONArray(context.getSharedPreferences("pridatra_transaction_history", Context.MODE_PRIVATE).getString("items", "[]"));
        JSONArray updated = new JSONArray();
        // Null fields become "", a null title becomes "Transfer", status is always "broadcasted",
        // and created_at_ms is reset even when an entry is replaced.
        JSONObject entry = new JSONObject().put("source_id", sourceId).put("title", title == null ? "Transfer" : title).put("asset", asset == null ? "" : asset).put("amount", amount == null ? "" : amount).put("network", network == null ? "" : network).put("to", to == null ? "" : to).put("status", "broadcasted").put("tx_hash", txHash == null ? "" : txHash).put("created_at_ms", System.currentTimeMillis());
        boolean replaced = false;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            // Every stored item with this id is replaced, so duplicates already in the list all
            // become the new entry.
            if (sourceId.equals(item.optString("source_id", ""))) {
                updated.put(entry);
                replaced = true;
            } else {
                updated.put(item);
            }
        }
        if (!replaced) {
            updated.put(entry);
        }
        // apply() writes to disk asynchronously, but the in-memory preferences hold the new list
        // as soon as it returns.
        context.getSharedPreferences("pridatra_transaction_history", Context.MODE_PRIVATE).edit().putString("items", updated.toString()).apply();
    }

    /**
     * Every copied field except connectKey and requestedScopes must be non-null, or the Intrinsics
     * checks throw.
     */
    public static final ConnectInvitationUi toInvitationResult(ConnectInvitation connectInvitation) {
        String invitationId = connectInvitation.connectInvitationId;
        Intrinsics.checkNotNullExpressionValue(invitationId, "connectInvitationId");
        String connectKey = connectInvitation.connectKey;
        String status = connectInvitation.status;
        Intrinsics.checkNotNullExpressionValue(status, "status");
        String pairingSessionId = connectInvitation.pairingSessionId;
        Intrinsics.checkNotNullExpressionValue(pairingSessionId, "pairingSessionId");
        String connectionId = connectInvitation.connectionId;
        Intrinsics.checkNotNullExpressionValue(connectionId, "connectionId");
        String agentName = connectInvitation.agentName;
        Intrinsics.checkNotNullExpressionValue(agentName, "agentName");
        String runtime = connectInvitation.runtime;
        Intrinsics.checkNotNullExpressionValue(runtime, "runtime");
        String source = connectInvitation.source;
        Intrinsics.checkNotNullExpressionValue(source, "source");
        String identityAssurance = connectInvitation.identityAssurance;
        Intrinsics.checkNotNullExpressionValue(identityAssurance, "identityAssurance");
        ArrayList<String> requestedScopes = connectInvitation.requestedScopes;
        String expiresAt = connectInvitation.expiresAt;
        Intrinsics.checkNotNullExpressionValue(expiresAt, "expiresAt");
        // The twelfth argument is true for the exact statuses connected, rejected, cancelled and
        // expired; the last is true only when both pairingSessionId and agentName are non-empty.
        return new ConnectInvitationUi(invitationId, connectKey, status, pairingSessionId, connectionId, agentName, runtime, source, identityAssurance, requestedScopes, expiresAt, "connected".equals(status) || "rejected".equals(status) || "cancelled".equals(status) || "expired".equals(status), (pairingSessionId.isEmpty() || agentName.isEmpty()) ? false : true);
    }

    /**
     * A null or blank name shows as "Unknown agent"; a null runtime, device label or status
     * becomes ""; the last flag is true when the status equals "revoked" ignoring case, and never
     * for a null status.
     */
    public static final AgentUi toConnectionInfo(Connection connection) {
        String id = connection.id;
        Intrinsics.checkNotNullExpressionValue(id, "connectionId");
        String name = connection.name;
        if (name == null || name.trim().length() == 0) {
            name = "Unknown agent";
        }
        String runtime = connection.runtime;
        String runtimeText = runtime == null ? "" : runtime;
        String deviceLabel = connection.deviceLabel;
        String deviceText = deviceLabel == null ? "" : deviceLabel;
        String status = connection.status;
        return new AgentUi(id, name, runtimeText, deviceText, status != null ? status : "", connection.scopes, "revoked".equalsIgnoreCase(status));
    }

    /**
     * Keeps the last status seen per invitation and returns true only when it changes. Null counts
     * as "", the same as no stored value, so a first call with null or "" returns false and stores
     * nothing.
     */
    public static boolean updateConnectStatus(Context context, String invitationId, String status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pridatra_notification_state", Context.MODE_PRIVATE);
        String key = StringUtil.concat("connect_status:", invitationId);
        if (status == null) {
            status = "";
        }
        if (status.equals(sharedPreferences.getString(key, ""))) {
            return false;
        }
        sharedPreferences.edit().putString(key, status).apply();
        return true;
    }

    /**
     * Same as updateConnectStatus, under a "payment_status:" key in the same preferences file; the
     * prefixes keep payment ids and connection ids apart.
     */
    public static boolean updatePaymentStatus(Context context, String intentId, String status) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("pridatra_notification_state", Context.MODE_PRIVATE);
        String key = StringUtil.concat("payment_status:", intentId);
        if (status == null) {
            status = "";
        }
        if (status.equals(sharedPreferences.getString(key, ""))) {
            return false;
        }
        sharedPreferences.edit().putString(key, status).apply();
        return true;
    }

    /**
     * Ignores a null invitation or an empty id. A status other than "claimed" is recorded and, if
     * it changed, cancels that invitation's notification. "claimed" posts only when posting is
     * allowed and the status changed, so repeated polls of the same state post once.
     */
    public static final void showConnectionNotification(Context context, ConnectInvitation connectInvitation) {
        if (connectInvitation != null) {
            String invitationId = connectInvitation.connectInvitationId;
            if (!invitationId.isEmpty()) {
                createNotificationChannels(context);
                String status = connectInvitation.status;
                if (!"claimed".equals(status)) {
                    if (updateConnectStatus(context, invitationId, status)) {
                        ((NotificationManager) context.getSystemService("notification")).cancel(connectionNotificationId(invitationId));
                        return;
                    }
                    return;
                } else if (canPostNotifications(context) && updateConnectStatus(context, invitationId, status)) {
                    // Using the notification id as the request code gives each invitation its own
                    // PendingIntent; a shared code would let FLAG_UPDATE_CURRENT overwrite an
                    // earlier notification's invitation id extra.
                    PendingIntent activity = PendingIntent.getActivity(context, connectionNotificationId(invitationId), new Intent(context, MainComposeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("com.velarumpay.wallet.OPEN_CONNECT_INVITATION_ID", invitationId), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    // A null or blank agent name is shown as "An Agent".
                    String agentName = connectInvitation.agentName;
                    ((NotificationManager) context.getSystemService("notification")).notify(connectionNotificationId(invitationId), new Notification.Builder(context, "velarumpay_agent_connections").setSmallIcon(R.drawable.ic_stat_wallet).setContentTitle("Agent connection request").setContentText((agentName == null || agentName.trim().isEmpty() ? "An Agent" : agentName.trim()) + " is waiting for your review").setStyle(new Notification.BigTextStyle().bigText((agentName == null || agentName.trim().isEmpty() ? "An Agent" : agentName.trim()) + " requested limited wallet access. Open VelarumPay to review the verified identity and scopes. No signing authority is granted.")).setContentIntent(activity).setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).build());
                }
            }
        }
    }

    /**
     * Follows the flow of showConnectionNotification, keyed by payment intent id, with "pending"
     * as the posting state. A null or blank status counts as "pending", so an intent without a
     * status posts a request; other statuses are trimmed before comparison.
     */
    public static final void showPaymentNotification(Context context, PaymentIntent paymentIntent) {
        if (paymentIntent != null && paymentIntent.id.length() != 0) {
            createNotificationChannels(context);
            String status = paymentIntent.status;
            if (status == null || status.trim().length() == 0) {
                status = "pending";
            } else {
                status = status.trim();
            }
            if (!"pending".equals(status)) {
                if (updatePaymentStatus(context, paymentIntent.id, status)) {
                    ((NotificationManager) context.getSystemService("notification")).cancel(paymentNotificationId(paymentIntent.id));
                    return;
                }
                return;
            } else if (canPostNotifications(context) && updatePaymentStatus(context, paymentIntent.id, status)) {
                // A per-intent request code, as for connections, keeps each notification's intent
                // id extra separate.
                PendingIntent activity = PendingIntent.getActivity(context, paymentNotificationId(paymentIntent.id), new Intent(context, MainComposeActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("ai.pridatra.hd.OPEN_PAYMENT_INTENT_ID", paymentIntent.id), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                // The short text gives the title and a shortened recipient; the expanded text adds
                // the source label and network.
                String text = paymentIntent.title() + " to " + PaymentApprovalHelper.shortenHash(paymentIntent.to);
                ((NotificationManager) context.getSystemService("notification")).notify(paymentNotificationId(paymentIntent.id), new Notification.Builder(context, "pridatra_payment_requests").setSmallIcon(R.drawable.ic_stat_wallet).setContentTitle("New payment request").setContentText(text).setStyle(new Notification.BigTextStyle().bigText(paymentIntent.title() + "\n" + paymentIntent.sourceLabel() + "\nNetwork: " + paymentIntent.network + "\nRecipient: " + PaymentApprovalHelper.shortenHash(paymentIntent.to))).setContentIntent(activity).setAutoCancel(true).setPriority(Notification.PRIORITY_HIGH).build());
                return;
            }
        }
    }
}
