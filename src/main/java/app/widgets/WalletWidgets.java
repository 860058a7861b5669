package app.widgets;

public final class WalletWidgets {
    private WalletWidgets() {}

    /** The initial or emoji avatar in a circle of size dp. */
    public static void Avatar(String text, float size, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.Avatar(text, size, c, 0);
    }
}
