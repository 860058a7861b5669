package app.transfer.ui;

/** One item of the bottom bar: its route, label, icon and badge count. */
public final class ConnectionParser {
    public final String key;
    public final String label;
    public final X0.f_2 icon;
    public final int badgeCount;

    public ConnectionParser(String key, String label, X0.f_2 icon, int badgeCount) {
        this.key = key;
        this.label = label;
        this.icon = icon;
        this.badgeCount = badgeCount;
    }
}
