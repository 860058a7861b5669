package theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class ThemeColors extends theme.VpColors {
    protected ThemeColors() {}
}
