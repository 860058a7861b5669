package layout;

import androidx.compose.runtime.Composer;

/** RowKt. */
public final class RowLayouts {
    private RowLayouts() {}

    public static RowMeasurePolicy rowPolicy(androidx.compose.foundation.layout.Arrangement.Horizontal arrangement,
            androidx.compose.ui.Alignment.Vertical alignment, Composer c, int changed) {
        return h0.N_2.a(arrangement, alignment, c, changed);
    }
}
