package app.theme;

/** Holds the app palette local, app.theme.ThemeLocals, under the name these files read. */
public final class Theme extends app.theme.ThemeLocals {
    private Theme() {}
}
