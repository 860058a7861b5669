package app.wallet2;

public abstract class WalletIconLambdas {
    /**
     * Static final, so a single instance is built at class load and shared by every caller.
     */
    public static final G0.c_2 addIcon = new G0.c_2(78425503, WalletIcons.addIcon, false);
    public static final G0.c_2 copyIcon = new G0.c_2(1150068130, WalletIcons.copyIcon, false);
}
