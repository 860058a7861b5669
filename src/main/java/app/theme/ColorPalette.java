package app.theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class ColorPalette extends app.theme.WalletColors {
    protected ColorPalette() {}
}
