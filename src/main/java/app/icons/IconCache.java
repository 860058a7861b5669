package app.icons;

/** The cached Filled.Schedule icon (material-icons-extended, not served: its caller builds it on first use). */
public final class IconCache {
    private IconCache() {}

    public static X0.f_2 scheduleIcon;
}
