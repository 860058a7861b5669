package app.geometry;

import androidx.compose.ui.geometry.Rect;

/** androidx.compose.ui.geometry.Rect. */
public final class FocusRect {
    public final Rect real;

    public FocusRect(Rect real) {
        this.real = real;
    }
}
