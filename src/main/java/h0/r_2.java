package h0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** ColumnKt. */
public final class r_2 {
    private r_2() {}

    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment). */
    public static t_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer c, int changed) {
        return new t_2(ColumnKt.columnMeasurePolicy(j_2.unwrap(arrangement), alignment, c, changed));
    }
}
