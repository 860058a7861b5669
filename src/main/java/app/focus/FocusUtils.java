/*
 * Maps Compose focus-direction codes to Android View focus constants and passes interop focus
 * requests on to the Compose UI helper.
 */
package app.focus;

import android.graphics.Rect;
import android.view.View;

import androidx.compose.ui.focus.FocusInteropUtils_androidKt;

/** FocusInteropUtils_androidKt. */
public final class FocusUtils {
    private FocusUtils() {}

    /** toAndroidFocusDirection: the View focus direction, or null for Enter and Exit. */
    public static Integer toViewDirection(int direction) {
        // Codes 1 and 2 give the sequential forward and backward directions, and 3 to 6 give the
        // spatial ones. Codes 7 and 8, and any unknown code, give null, so callers must handle a
        // null Integer.
        switch (direction) {
            case 1: return View.FOCUS_FORWARD;
            case 2: return View.FOCUS_BACKWARD;
            case 3: return View.FOCUS_LEFT;
            case 4: return View.FOCUS_RIGHT;
            case 5: return View.FOCUS_UP;
            case 6: return View.FOCUS_DOWN;
            default: return null;
        }
    }

    /** requestInteropFocus(view, direction, rect). */
    public static boolean requestFocus(View view, int direction, Rect rect) {
        return FocusInteropUtils_androidKt.requestInteropFocus(view, direction, rect);
    }
}
