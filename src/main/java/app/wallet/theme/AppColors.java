package app.wallet.theme;

/** The app palette, app.theme.AppColors, under the name these files read. */
public class AppColors extends app.theme.AppColors {
    protected AppColors() {}
}
