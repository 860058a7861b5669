package app.theme;

/** The app spacings, app.theme.Spacing, under the name these files read. */
public final class Dimens extends app.theme.Spacing {
    private Dimens() {}
}
