package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.AddKt;

/**
 * Cached icons: Filled.Schedule (material-icons-extended, not served: its caller builds it on first use),
 * Icons.Filled.Add, and Filled.ContentCopy (built on first use by its caller).
 */
public final class IconCache {
    private IconCache() {}

    public static X0.f_2 scheduleIcon;

    public static X0.f_2 addIcon = new X0.f_2(AddKt.getAdd(Icons.Filled.INSTANCE));

    public static X0.f_2 copyIcon;
}
