package ai.pridatra.hd;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * Push messages are only hints. Only "type" and "sync_required" can schedule work; every other key
 * is at most counted in a metric.
 */
public final class VelarumFirebaseMessagingService extends FirebaseMessagingService {
  public static final Object metricsLock = new Object();

  @Override
  public final void d(o4.v_2 message) {
    // Build the data map once from the bundle, skipping Firebase's own transport keys.
    if (message.b == null) {
      Z.f_2 collected = new Z.f_2(0);
      BaseBundle bundle = message.a;
      for (String key : bundle.keySet()) {
        Object value = bundle.get(key);
        if (value instanceof String) {
          String text = (String) value;
          if (!key.startsWith("google.")
              && !key.startsWith("gcm.")
              && !key.equals("from")
              && !key.equals("message_type")
              && !key.equals("collapse_key")) {
            collected.put(key, text);
          }
        }
      }
      message.b = collected;
    }
    HashMap<String, String> data = new HashMap<>(message.b);
    // Any key outside the five hint keys counts as non-hint data. It is counted once per message
    // and otherwise ignored.
    boolean hasNonHintData = false;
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
    // A sync runs only when type is "velarumpay.sync" and sync_required is "true", both compared
    // after trimming. Any other combination returns after recording metrics.
    final boolean shouldSync = "velarumpay.sync".equals(normalizedType)
        && "true".equals(normalizedSyncRequired);
    String rawEventId = data.get("event_id");
    String eventId = sanitizeToken(rawEventId);
    String rawRequestId = data.get("request_id");
    String requestId = sanitizeToken(rawRequestId);
    String rawEventSeq = data.get("event_seq");
    String eventSeq = sanitizeToken(rawEventSeq);
    // A coordinate that is present and non-blank but rejected by sanitizeToken is malformed. A
    // missing or blank one is not.
    boolean malformedCoordinates = (hasNonBlankValue("event_id", data) && eventId.isEmpty())
        || (hasNonBlankValue("request_id", data) && requestId.isEmpty());
    // event_seq must parse as a positive long, so "0", "-3" or "12x" each count as malformed.
    // Malformed coordinates are only counted and never block the sync decision.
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
    if (!shouldSync) {
      return;
    }
    scheduleSync();
  }

  @Override
  public final void c() {
    scheduleSync();
  }

  @Override
  public final void e(String token) {
    Context context = getApplicationContext();
    // Blank tokens are dropped. Registration runs on its own thread, so this callback returns
    // without waiting for the network call.
    if (token == null || token.trim().isEmpty()) return;
    Thread worker = new Thread(() ->
        RelayPushService.registerDeviceToken(context, token, RelayPushService.deviceId(context)),
        "velarumpay-fcm-register");
    worker.start();
  }

  /**
   * Enqueues PaymentSyncWorker under the name "velarumpay-payment-sync" with a connected-network
   * constraint and exponential backoff.
   */
  public final void scheduleSync() {
    Context context = getApplicationContext();
    Object networkRequestDefault = W2.f_2.b;
    LinkedHashSet contentUriTriggers = new LinkedHashSet<>();
    N2.u_2 networkType = N2.u_2.CONNECTED;
    W2.f_2 networkRequest = new W2.f_2(null);
    Set triggers = T4.o_2.N0(contentUriTriggers);
    final N2.e_2 constraints = new N2.e_2(networkRequest, networkType, false, false, false, false, -1L, -1L, triggers);
    K3.o_2 builder = new K3.o_2(PaymentSyncWorker.class);
    ((V2.p_2) builder.d).j = constraints;
    N2.a_2 backoffPolicy = N2.a_2.EXPONENTIAL;
    TimeUnit unit = TimeUnit.SECONDS;
    builder.b = true;
    V2.p_2 workSpec = (V2.p_2) builder.d;
    workSpec.l = backoffPolicy;
    // Backoff of 30 s, clamped to the allowed range of 10 s to 5 h.
    long backoffMillis = unit.toMillis(30L);
    String logTag = V2.p_2.z;
    if (backoffMillis > 18000000L) {
      N2.t_2.e().h(logTag, "Backoff delay duration exceeds maximum value");
    }
    if (backoffMillis < 10000L) {
      N2.t_2.e().h(logTag, "Backoff delay duration less than minimum value");
    }
    // 30 s is 30000 ms, which lies inside 10000..18000000 ms, so neither warning fires and the
    // clamp leaves it unchanged.
    workSpec.m = H5.d_2.R(backoffMillis, 10000L, 18000000L);
    final N2.v_2 request = builder.f();
    Context appContext = context.getApplicationContext();
    O2.v_2 workManager = O2.v_2.c0(appContext);
    List requests = N2.C_2.N(request);
    new O2.p_2(workManager, "velarumpay-payment-sync", requests).c0();
  }

  /**
   * The lock serialises read-increment-write within this process. A stored negative value restarts
   * the count at 1, and the count stops at Long.MAX_VALUE instead of wrapping.
   */
  public final void recordMetric(String name) {
    synchronized (metricsLock) {
      SharedPreferences prefs = getApplicationContext()
          .getSharedPreferences("velarumpay_security_metrics", Context.MODE_PRIVATE);
      long current = Math.max(0L, prefs.getLong(name, 0L));
      prefs.edit()
          .putLong(name, current == Long.MAX_VALUE ? current : current + 1L)
          .apply();
    }
    Log.w("VelarumFcm", "FCM payload contract violation recorded; non-hint data was ignored");
  }

  /**
   * True only when the key is present and its value is neither null nor whitespace.
   */
  public static boolean hasNonBlankValue(String key, HashMap<String, String> data) {
    return data.containsKey(key)
        && !(data.get(key) == null ? "" : data.get(key).trim()).isEmpty();
  }

  /** Return an empty value when a relay coordinate is malformed. */
  public static String sanitizeToken(String value) {
    // Accepts 1 to 200 characters after trimming, limited to ASCII letters, digits, '_', '-', '.'
    // and ':'. For example " evt:42 " gives "evt:42" and "a b" gives "".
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
