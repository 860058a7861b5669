package app.theme;

/** Holds the app palette local, app.theme.ThemeLocals, under the name these files read. */
public final class PaletteKt extends app.theme.ThemeLocals {
    private PaletteKt() {}
}
