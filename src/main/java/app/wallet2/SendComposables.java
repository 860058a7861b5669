package app.wallet2;

public abstract class SendComposables {
    /**
     * Static final, so a single instance is built at class load and shared by every caller.
     */
    public static final G0.c_2 sendScreenContent = new G0.c_2(78425503, WalletIcons.addIcon, false);
}
