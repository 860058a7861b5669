package app.theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class Colors extends app.theme.ColorPalette {
    protected Colors() {}
}
