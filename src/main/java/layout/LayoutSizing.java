package layout;

import androidx.compose.ui.Modifier;

/** RowScope.weight. */
public final class LayoutSizing {
    private LayoutSizing() {}

    public static Modifier weight(float weight) {
        return h0.P_2.a(weight);
    }
}
