package f;

/** Holds the app palette local, app.theme.ThemeLocals, under the name these files read. */
public final class ColorsKt extends app.theme.ThemeLocals {
    private ColorsKt() {}
}
