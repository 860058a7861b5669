package app.status;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.WarningKt;

/** The cached Icons.Filled.Warning. */
public final class StatusIcons {
    private StatusIcons() {}

    private static X0.f_2 alert;

    public static X0.f_2 alertIcon() {
        if (alert == null) alert = new X0.f_2(WarningKt.getWarning(Icons.Filled.INSTANCE));
        return alert;
    }
}
