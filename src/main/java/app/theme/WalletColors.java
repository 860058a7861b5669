package app.theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class WalletColors extends app.wallet.theme.AppColors {
    protected WalletColors() {}
}
