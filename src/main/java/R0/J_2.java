package R0;

import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

/** RectangleShapeKt. */
public final class J_2 {
    private J_2() {}

    public static final Shape a = RectangleShapeKt.getRectangleShape();
}
