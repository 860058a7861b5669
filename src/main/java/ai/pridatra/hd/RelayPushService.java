/*
 * Runs a foreground service that holds one relay WebSocket, and each open or text message on it
 * requests a background recovery sync. onStartCommand posts the ongoing notification and calls
 * connect. connect closes any previous socket, builds a ws(s) URL from the relay base URL with the
 * device id and token as query parameters, and opens the socket through RelayClient.pollClient.
 * Failure callbacks move to the main thread and end the service unless it was destroyed or the
 * socket was replaced. scheduleConnect offers a backoff reconnect on a single-thread executor, and
 * startRecoverySync starts a sync thread only while syncRunning is false.
 */
package ai.pridatra.hd;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

/**
 * Foreground service that keeps one relay WebSocket open. On any connect or socket failure, or
 * when the relay closes the socket, it replaces its ongoing notification with a "stopped" notice
 * and stops itself.
 */
public class RelayPushService extends Service {
    /**
     * Socket callbacks are posted here to reach the main thread. onDestroy clears its queue, so
     * pending failure or reconnect posts do not run afterwards.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * With a single thread, backoff waits run one after another. shutdownNow in onDestroy
     * interrupts a sleeping wait, which then returns without reconnecting.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Set while a backoff wait is queued or sleeping, so repeated scheduleConnect calls share one
     * wait.
     */
    public final AtomicBoolean connectScheduled = new AtomicBoolean(false);
    /**
     * Records that a reconnect is wanted. The waiting task consumes it with getAndSet, so several
     * requests made during one wait lead to a single connect.
     */
    public final AtomicBoolean restartRequested = new AtomicBoolean(false);
    // The recovery sync (ContextTaskRunnable task 0): requested on every connect and relay message.
    public final AtomicBoolean syncRequested = new AtomicBoolean(false);
    /**
     * True from the moment a sync thread is started. compareAndSet in startRecoverySync keeps a
     * second thread from starting while this is set.
     */
    public final AtomicBoolean syncRunning = new AtomicBoolean(false);
    public volatile boolean reconnectScheduled;

    public volatile boolean destroyed;
    public volatile boolean restartPending;
    /**
     * The exponent input for the backoff delay in scheduleConnect. It is incremented only on the
     * executor thread.
     */
    public int retryCount;
    /**
     * The client for the current socket. Failure callbacks compare against it to ignore sockets
     * that have since been replaced.
     */
    public RelayClient relayClient;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Reset so that failures from the socket opened below are acted on.
        destroyed = false;
        WalletRelayUtils.createNotificationChannels(this);
        Intent openIntent = new Intent(this, MainComposeActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 1001 with FLAG_UPDATE_CURRENT reuses one pending intent. A mutability flag
        // is required on Android 12 and later.
        PendingIntent launchPendingIntent = PendingIntent.getActivity(
                this,
                1001,
                openIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Notification notification = new Notification.Builder(this, "pridatra_relay_status")
                .setSmallIcon(R.drawable.ic_stat_wallet)
                .setContentTitle("PridaTra relay connected")
                .setContentText("Listening for OpenClaw payment requests.")
                .setContentIntent(launchPendingIntent)
                .setOngoing(true)
                .setPriority(Notification.PRIORITY_LOW)
                .build();
        // The failure path notifies with the same id, 1001, so the stopped notice takes over this
        // notification's slot.
        startForeground(1001, notification);
        connect();
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and connect again.
        return START_STICKY;
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    public final void connect() {
        // Closing the old socket first leaves only one socket open. Its later close or failure
        // callbacks are dropped because relayClient no longer matches.
        RelayClient previous = relayClient;
        if (previous != null && previous.webSocket != null) {
            previous.webSocket.close(1000, "closed");
        }
        RelayClient client = relayClient = new RelayClient();
        // OkHttp calls listener methods on its own threads, so failure handling moves to the main
        // thread. The checks drop failures that arrive after onDestroy or from a replaced socket.
        Runnable onFailure = () -> mainHandler.post(() -> {
            if (destroyed || client != relayClient) {
                return;
            }
            // Drops foreground state and removes the ongoing notification before the stopped
            // notice is posted under the same id.
            stopForeground(Service.STOP_FOREGROUND_REMOVE);
            Notification notification = WalletRelayUtils.buildStatusNotification(this,
                    "PridaTra receiver stopped",
                    "The fixed relay receiver disconnected. Open the app and reconnect.",
                    false);
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.notify(1001, notification);
            stopSelf();
        });
        String baseUrl;
        try {
            baseUrl = RelayClient.baseUrl(this);
        } catch (Exception e) {
            e.getMessage();
            onFailure.run();
            return;
        }
        String deviceId = InboxStore.deviceId(this);
        String token;
        try {
            token = SecureWalletStore.deviceToken(this);
        } catch (Exception e) {
            onFailure.run();
            return;
        }
        // Map the relay's http(s) base URL onto the matching ws(s) scheme.
        String socketUrl = baseUrl.startsWith("https://")
                ? "wss://" + baseUrl.substring(8)
                : "ws://" + baseUrl.replaceFirst("^http://", "");
        // Both query values are URL-encoded, so characters in the id or token cannot break the
        // query string.
        Request request = new Request.Builder()
                .url(socketUrl + "/v1/ws/app?device_id=" + RelayClient.urlEncode(deviceId)
                        + "&token=" + RelayClient.urlEncode(token))
                .build();
        WebSocketListener listener = new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // The sync is requested on every open and every text message. The message text
                // itself is not read here.
                startRecoverySync();
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                startRecoverySync();
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                onFailure.run();
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onFailure.run();
            }
        };
        // A failure that arrives before this assignment still passes the check, because
        // relayClient was already set to client above.
        client.webSocket = RelayClient.pollClient.newWebSocket(request, listener);
    }

    public final void scheduleConnect() {
        restartRequested.set(true);
        if (!connectScheduled.compareAndSet(false, true)) {
            return;
        }
        executor.execute(() -> {
            try {
                // The delay doubles from 2 s: retryCount values 0, 1, 2, 3 and 4 or more give 2,
                // 4, 8, 16 and 32 seconds. The shift is capped at 4, so 32 s stays under the 60 s
                // limit.
                long delay = 2000L << Math.min(retryCount, 4);
                delay = Math.min(delay, 60_000L);
                retryCount++;
                Thread.sleep(delay);
            } catch (InterruptedException ignored) {
                return;
            } finally {
                // Cleared in finally, so a later scheduleConnect can queue a new wait even after
                // an interrupt.
                connectScheduled.set(false);
            }
            // Connects only when a request is still pending and the service was not destroyed
            // during the wait.
            if (restartRequested.getAndSet(false)) {
                mainHandler.post(() -> {
                    if (!destroyed) {
                        connect();
                    }
                });
            }
        });
    }

    /** Runs the recovery sync once more, or starts it when it is not running. */
    public final void startRecoverySync() {
        syncRequested.set(true);
        if (syncRunning.compareAndSet(false, true)) {
            new Thread(new ContextTaskRunnable(this, 0), "relay-recovery-sync").start();
        }
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        WalletRelayUtils.createNotificationChannels(this);
    }

    @Override
    public final void onDestroy() {
        // Set first, so failure posts that are already queued, or that come from the socket
        // closing below, are ignored.
        destroyed = true;
        RelayClient current = relayClient;
        if (current != null && current.webSocket != null) {
            current.webSocket.close(1000, "closed");
        }
        // The null token removes every pending callback and message on the main handler, including
        // posted reconnects.
        mainHandler.removeCallbacksAndMessages(null);
        executor.shutdownNow();
        super.onDestroy();
    }

    /** The device id the relay knows this app by. */
    public static String deviceId(android.content.Context context) {
        return InboxStore.deviceId(context);
    }

    /** Registers the device and its FCM token with the relay. */
    public static void registerDeviceToken(android.content.Context context, String token, String deviceId) {
        RelayClient.registerPushToken(context, token);
    }
}
