package app.wallet.ui;

public final class WalletScreens {
    private WalletScreens() {}

    /** The cached Icons.Filled.Info (built by TransferListContent on first use). */
    public static X0.f_2 sharedCanvasState;
}
