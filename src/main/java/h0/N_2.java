package h0;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/** RowKt. */
public final class N_2 {
    private N_2() {}

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment). */
    public static O_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer c, int changed) {
        return new O_2(RowKt.rowMeasurePolicy(j_2.unwrap(arrangement), alignment, c, changed));
    }
}
