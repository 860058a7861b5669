package layout;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.RowScopeInstance;

/** RowScope.weight. */
public final class LayoutSizing {
    private LayoutSizing() {}

    public static Modifier weight(float weight) {
        return RowScopeInstance.INSTANCE.weight(Modifier.Companion, weight, true);
    }
}
