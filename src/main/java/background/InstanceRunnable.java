package background;

/** Background work on a plain thread; kind 23 registers the FCM push token with the relay (RelayClient.registerPushToken). */
public final class InstanceRunnable implements Runnable {
    public final int kind;
    public final android.content.Context context;
    public final String token;

    public InstanceRunnable(int kind, android.content.Context context, String token) {
        this.kind = kind;
        this.context = context;
        this.token = token;
    }

    @Override
    public final void run() {
        ai.pridatra.hd.RelayClient.registerPushToken(context, token);
    }
}
