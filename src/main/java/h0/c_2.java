package h0;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** SpacerKt. */
public final class c_2 {
    private c_2() {}

    /** Spacer(modifier). */
    public static void a(Modifier m, Composer c) {
        SpacerKt.Spacer(m, c, 0);
    }
}
