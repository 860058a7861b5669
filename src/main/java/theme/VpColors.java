package theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class VpColors extends theme.WalletColors {
    protected VpColors() {}
}
