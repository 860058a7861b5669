/*
 * Caches the filled warning icon in a static field, building it on the first alertIcon call and
 * returning that same instance afterwards.
 */
package app.status;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** The cached Icons.Filled.Warning. */
public final class StatusIcons {
    private StatusIcons() {}

    private static ImageVector alert;

    public static ImageVector alertIcon() {
        if (alert == null) alert = WarningKt.getWarning(Icons.Filled.INSTANCE);
        return alert;
    }
}
