package app.wallet2;

public abstract class SendBottomBarComposables {
    /**
     * Static final, so it is built once at class load and shared.
     */
    public static final G0.c_2 sendBottomBarContent = new G0.c_2(1150068130, WalletIcons.copyIcon, false);
    public static final G0.c_2 iconContent = sendBottomBarContent;
}
