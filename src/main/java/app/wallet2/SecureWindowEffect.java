/*
 * Acts as a Compose effect body that marks the hosting Activity's window secure, registers a
 * lifecycle observer over four pieces of shared Compose state, and returns a WindowFlagRemover.
 * The same isVisible state goes to both the LifecycleHandler and the WindowFlagRemover, so the
 * observer and the returned object share it.
 */
package app.wallet2;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import kotlin.jvm.functions.Function1;

public final class SecureWindowEffect implements Function1 {
    public SecureWindowEffect(Context context, androidx.lifecycle.LifecycleOwner lifecycleOwner, androidx.compose.runtime.MutableIntState hostState, androidx.compose.runtime.MutableState isVisible, androidx.compose.runtime.MutableState isEnabled, androidx.compose.runtime.MutableState isLocked) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
        this.hostState = hostState;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.isLocked = isLocked;
    }

    @Override
    public final Object invoke(Object effectScope) {
        Context parentContext = this.context;
        // When the context is not an Activity, window stays null. The secure flag is then skipped,
        // but the observer is still added, and null is passed on to WindowFlagRemover.
        Activity activity = parentContext instanceof Activity ? (Activity) parentContext : null;
        Window window = activity != null ? activity.getWindow() : null;
        if (window != null) {
            // FLAG_SECURE: keep the window out of screenshots and recordings.
            window.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
        }
        androidx.compose.runtime.MutableState isVisible = this.isVisible;
        LifecycleHandler lifecycleHandler = new LifecycleHandler(this.hostState, isVisible, this.isEnabled, this.isLocked, 0);
        androidx.lifecycle.LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        // The handler is registered here, and the same owner and handler instance are then passed
        // to WindowFlagRemover.
        lifecycleOwner.getLifecycle().addObserver(lifecycleHandler);
        return new WindowFlagRemover(lifecycleOwner, lifecycleHandler, window, isVisible);
    }

    public final Context context;
    public final androidx.lifecycle.LifecycleOwner lifecycleOwner;
    public final androidx.compose.runtime.MutableIntState hostState;
    public final androidx.compose.runtime.MutableState isVisible;
    public final androidx.compose.runtime.MutableState isEnabled;
    public final androidx.compose.runtime.MutableState isLocked;
}
