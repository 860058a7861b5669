package app.graphics;

import android.graphics.Rect;

import androidx.compose.ui.graphics.RectHelper_androidKt;

import app.geometry.FocusRect;

/** RectHelper_androidKt. */
public final class RectUtils {
    private RectUtils() {}

    public static Rect toAndroidRect(FocusRect rect) {
        return RectHelper_androidKt.toAndroidRect(rect.real);
    }
}
