package app.transfer.ui;

import androidx.compose.ui.graphics.vector.ImageVector;

/** One item of the bottom bar: its route, label, icon and badge count. */
public final class ConnectionParser {
    public final String key;
    public final String label;
    public final ImageVector icon;
    public final int badgeCount;

    public ConnectionParser(String key, String label, ImageVector icon, int badgeCount) {
        this.key = key;
        this.label = label;
        this.icon = icon;
        this.badgeCount = badgeCount;
    }
}
