package layout;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** SpacerKt. */
public final class SpacerKt {
    private SpacerKt() {}

    public static void Spacer(Modifier m, Composer c) {
        h0.c_2.a(m, c);
    }
}
