/*
 * Draws a wallet avatar through the shared Avatar, passing 0 as its changed flags.
 */
package app.wallet.components;

public final class WalletComponents {
    private WalletComponents() {}

    public static void WalletAvatar(String text, float size, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.Avatar(text, size, c, 0);
    }
}
