package theme;

/** Holds the app palette local, app.theme.ThemeLocals, under the name these files read. */
public final class AppColorsKt extends app.theme.ThemeLocals {
    private AppColorsKt() {}
}
