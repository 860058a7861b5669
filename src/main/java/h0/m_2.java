package h0;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/** BoxKt. */
public final class m_2 {
    private m_2() {}

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    public static h1.F_2 d(Alignment alignment, boolean propagateMinConstraints) {
        return new h1.F_2(BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints));
    }

    /** Box(modifier) without content. */
    public static void a(Modifier m, Composer c, int changed) {
        BoxKt.Box(m, c, changed);
    }
}
