package theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class WalletColors extends app.theme.WalletColors {
    protected WalletColors() {}
}
