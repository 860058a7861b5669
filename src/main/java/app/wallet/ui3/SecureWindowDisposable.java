/*
 * Cleanup handle from SecureWindowEffect that clears FLAG_SECURE from the captured window when the
 * effect leaves composition.
 */
package app.wallet.ui3;

import android.view.Window;
import androidx.compose.runtime.DisposableEffectResult;

public final class SecureWindowDisposable implements DisposableEffectResult {
    public final int kind;
    public final Window $window;

    @Override
    public final void dispose() {
        // Both kinds run the same code; a null window, which the effect passes when its context
        // was not an Activity, makes dispose do nothing.
        switch (this.kind) {
            case 0:
                Window it = this.$window;
                if (it != null) {
                    it.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
                    return;
                }
                return;
            default:
                Window it2 = this.$window;
                if (it2 != null) {
                    it2.clearFlags(android.view.WindowManager.LayoutParams.FLAG_SECURE);
                    return;
                }
                return;
        }
    }

    public SecureWindowDisposable(Window window, int kind) {
        this.kind = kind;
        this.$window = window;
    }
}
