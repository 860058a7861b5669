package app.wallet.ui;

public final class WalletScreens {
    private WalletScreens() {}

    /** The cached Icons.Filled.Info (built by TransferListContent on first use). */
    public static X0.f_2 sharedCanvasState;

    /** The receive QR image of text (modifier sizes it). */
    public static void QrCodeImage(int p0, int changed, androidx.compose.ui.Modifier modifier, String text, androidx.compose.runtime.Composer c) {
        app.wallet.ui.AssetVisualsKt.QrCodeImage(modifier, text, c, 0);
    }
}
