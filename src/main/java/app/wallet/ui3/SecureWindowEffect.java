/*
 * DisposableEffect body that sets FLAG_SECURE on the window of the context's Activity and returns
 * a SecureWindowDisposable that clears it again. Kinds 0 and 1 do the same work and differ only in
 * the kind handed to the disposable.
 */
package app.wallet.ui3;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class SecureWindowEffect implements Function1 {
    public final int kind;
    /**
     * Holds a Context; a window is found only when the context is itself an Activity instance.
     */
    public final Context $window;

    @Override
    public final Object invoke(Object $this$DisposableEffect) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.DisposableEffectScope $this$invoke = (androidx.compose.runtime.DisposableEffectScope) $this$DisposableEffect;
                Intrinsics.checkNotNullParameter($this$invoke, "$this$DisposableEffect");
                Context context = this.$window;
                Activity activity = null;
                // Any other context, for example a wrapper around an Activity, leaves the window
                // null, so no flag is set and the disposable later skips clearing.
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                Window window = activity != null ? activity.getWindow() : null;
                // Passing FLAG_SECURE as both value and mask changes only that bit and leaves the
                // other window flags as they were.
                if (window != null) {
                    // FLAG_SECURE keeps the content out of screenshots and the recents preview
                    window.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
                }
                return new SecureWindowDisposable(window, 0);
            default:
                androidx.compose.runtime.DisposableEffectScope $this$invoke2 = (androidx.compose.runtime.DisposableEffectScope) $this$DisposableEffect;
                Intrinsics.checkNotNullParameter($this$invoke2, "$this$DisposableEffect");
                Context context2 = this.$window;
                Activity activity2 = null;
                if (context2 instanceof Activity) {
                    activity2 = (Activity) context2;
                }
                Window window2 = activity2 != null ? activity2.getWindow() : null;
                if (window2 != null) {
                    window2.setFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE, android.view.WindowManager.LayoutParams.FLAG_SECURE);
                }
                // Same as kind 0, except that the disposable gets kind 1.
                return new SecureWindowDisposable(window2, 1);
        }
    }

    public SecureWindowEffect(Context window, int kind) {
        this.kind = kind;
        this.$window = window;
    }
}
