package app.theme;

/** Holds the app palette local, app.theme.ThemeLocals, under the name these files read. */
public final class LocalColors extends app.theme.ThemeLocals {
    private LocalColors() {}
}
