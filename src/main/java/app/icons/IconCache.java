package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Cached icons: Filled.Schedule (material-icons-extended, not served: its caller builds it on first use),
 * Icons.Filled.Add, and Filled.ContentCopy (built on first use by its caller).
 */
public final class IconCache {
    private IconCache() {}

    public static ImageVector scheduleIcon;

    public static ImageVector addIcon = AddKt.getAdd(Icons.Filled.INSTANCE);

    public static ImageVector copyIcon;
}
