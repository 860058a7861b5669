package b1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

/** PainterResources_androidKt. */
public final class c_2 {
    private c_2() {}

    /** painterResource(id). */
    public static Painter u(int id, Composer c) {
        return PainterResources_androidKt.painterResource(id, c, 0);
    }
}
