package layout;

import androidx.compose.runtime.Composer;

/** ColumnKt. */
public final class ColumnLayouts {
    private ColumnLayouts() {}

    public static ColumnMeasurePolicy columnPolicy(androidx.compose.foundation.layout.Arrangement.Vertical arrangement,
            androidx.compose.ui.Alignment.Horizontal alignment, Composer c, int changed) {
        return h0.r_2.a(arrangement, alignment, c, changed);
    }
}
