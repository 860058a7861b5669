package app.theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class ColorPalette extends theme.ThemeColors {
    protected ColorPalette() {}
}
