package app.work;

import ai.pridatra.hd.RelayClient;
import android.content.Context;

/** Kind 23 registers the FCM registration token with the relay (POST device, PUT push token). */
public final class RegisterPushTokenTask implements Runnable {
    public final Object context;
    public final Object value;

    public RegisterPushTokenTask(int kind, Object context, Object value) {
        this.context = context;
        this.value = value;
    }

    @Override
    public void run() {
        RelayClient.registerPushToken((Context) this.context, (String) this.value);
    }
}
