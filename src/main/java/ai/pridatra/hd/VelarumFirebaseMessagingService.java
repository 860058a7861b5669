/*
 * Receives push messages and turns only a well-formed sync hint into background work: type
 * velarumpay.sync with sync_required true enqueues a single network-bound PaymentSyncWorker run,
 * as does a report of deleted messages. Extra keys and malformed event_id, request_id or event_seq
 * values are counted in private shared preferences and logged, but they do not stop a valid hint
 * from scheduling the sync. A new token is registered with the relay on its own thread.
 */
package ai.pridatra.hd;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public final class VelarumFirebaseMessagingService extends FirebaseMessagingService {
  public static final Object metricsLock = new Object();

  @Override
  public final void onMessageReceived(RemoteMessage message) {
    // The data map leaves out Firebase's own transport keys.
    HashMap<String, String> data = new HashMap<>(message.getData());
    boolean hasNonHintData = false;
    // Any key outside the five hint keys marks the message as carrying extra data; those values
    // are never read.
    for (String key : data.keySet()) {
      if (!"type".equals(key)
          && !"sync_required".equals(key)
          && !"event_id".equals(key)
          && !"request_id".equals(key)
          && !"event_seq".equals(key)) {
        hasNonHintData = true;
      }
    }
    String type = data.get("type");
    final String normalizedType = type == null ? "" : type.trim();
    String syncRequired = data.get("sync_required");
    final String normalizedSyncRequired = syncRequired == null ? "" : syncRequired.trim();
    final boolean shouldSync = "velarumpay.sync".equals(normalizedType)
        && "true".equals(normalizedSyncRequired);
    String rawEventId = data.get("event_id");
    String eventId = sanitizeToken(rawEventId);
    String rawRequestId = data.get("request_id");
    String requestId = sanitizeToken(rawRequestId);
    String rawEventSeq = data.get("event_seq");
    String eventSeq = sanitizeToken(rawEventSeq);
    // A coordinate is malformed when it is present and non-blank but sanitizeToken rejects it,
    // e.g. an event_id of "a b" with an inner space.
    boolean malformedCoordinates = (hasNonBlankValue("event_id", data) && eventId.isEmpty())
        || (hasNonBlankValue("request_id", data) && requestId.isEmpty());
    // event_seq must also parse as a positive long: "0", "-3" or a number above Long.MAX_VALUE
    // passes sanitizeToken but still counts as malformed.
    if (hasNonBlankValue("event_seq", data) && !eventSeq.isEmpty()) {
      try {
        if (Long.parseLong(eventSeq) <= 0L) {
          malformedCoordinates = true;
        }
      } catch (NumberFormatException error) {
        malformedCoordinates = true;
      }
    }
    if (!eventSeq.isEmpty()) {
      try {
        Long.parseLong(eventSeq);
      } catch (NumberFormatException error) {
      }
    }
    if (hasNonHintData) {
      recordMetric("fcm_non_hint_fields_ignored_total");
    }
    if (malformedCoordinates) {
      recordMetric("fcm_malformed_coordinates_ignored_total");
    }
    // Metrics are recorded before this check, so an ignored message still increments its counters.
    if (!shouldSync) {
      return;
    }
    scheduleSync();
  }

  @Override
  public final void onDeletedMessages() {
    scheduleSync();
  }

  @Override
  public final void onNewToken(String token) {
    Context context = getApplicationContext();
    // Blank tokens are dropped; registration runs on a separate named thread rather than the
    // calling one.
    if (token == null || token.trim().isEmpty()) return;
    Thread worker = new Thread(() ->
        RelayPushService.registerDeviceToken(context, token, RelayPushService.deviceId(context)),
        "velarumpay-fcm-register");
    worker.start();
  }

  public final void scheduleSync() {
    Context context = getApplicationContext();
    // The work runs only once a connected network is available.
    Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
    // Backoff of 30 s; WorkManager clamps it to its allowed range of 10 s to 5 h.
    OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PaymentSyncWorker.class)
        .setConstraints(constraints)
        .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
        .build();
    // KEEP leaves an already queued or running sync in place, so a burst of hints yields one
    // pending run.
    WorkManager.getInstance(context.getApplicationContext())
        .enqueueUniqueWork("velarumpay-payment-sync", ExistingWorkPolicy.KEEP, request);
  }

  public final void recordMetric(String name) {
    synchronized (metricsLock) {
      SharedPreferences prefs = getApplicationContext()
          .getSharedPreferences("velarumpay_security_metrics", Context.MODE_PRIVATE);
      // metricsLock makes the read and write one step within this process, so concurrent calls do
      // not lose increments; a negative stored value counts as 0 and the counter stops at
      // Long.MAX_VALUE instead of wrapping.
      long current = Math.max(0L, prefs.getLong(name, 0L));
      prefs.edit()
          .putLong(name, current == Long.MAX_VALUE ? current : current + 1L)
          .apply();
    }
    Log.w("VelarumFcm", "FCM payload contract violation recorded; non-hint data was ignored");
  }

  public static boolean hasNonBlankValue(String key, HashMap<String, String> data) {
    // True only when the key exists with a value that is neither null nor whitespace.
    return data.containsKey(key)
        && !(data.get(key) == null ? "" : data.get(key).trim()).isEmpty();
  }

  /** Return an empty value when a relay coordinate is malformed. */
  public static String sanitizeToken(String value) {
    // Accepts 1 to 200 characters after trimming, each an ASCII letter, digit, or one of _ - . :,
    // e.g. " evt-42 " becomes "evt-42" while "a/b" becomes "".
    String token = value == null ? "" : value.trim();
    if (token.isEmpty() || token.length() > 200) return "";
    for (int i = 0; i < token.length(); i++) {
      char ch = token.charAt(i);
      boolean allowed = (ch >= 'a' && ch <= 'z')
          || (ch >= 'A' && ch <= 'Z')
          || (ch >= '0' && ch <= '9')
          || ch == '_' || ch == '-' || ch == '.' || ch == ':';
      if (!allowed) return "";
    }
    return token;
  }
}
