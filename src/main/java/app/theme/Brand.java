package app.theme;

/** The app spacings, app.theme.Spacing, under the name these files read. */
public final class Brand extends app.theme.Spacing {
    private Brand() {}
}
