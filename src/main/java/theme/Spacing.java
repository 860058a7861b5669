package theme;

/** The app spacings, app.theme.Spacing, under the name these files read. */
public final class Spacing extends app.theme.Spacing {
    private Spacing() {}
}
