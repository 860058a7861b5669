package app.theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class Palette extends app.theme.Colors {
    protected Palette() {}
}
