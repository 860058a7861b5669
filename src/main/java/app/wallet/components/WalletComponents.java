package app.wallet.components;

public final class WalletComponents {
    private WalletComponents() {}

    public static void WalletAvatar(String text, float size, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.Avatar(text, size, c, 0);
    }

    public static void WalletIdentityScreen(app.wallet2.IdentityViewModel vm, kotlin.jvm.functions.Function0 back, kotlin.jvm.functions.Function0 saved,
                                  androidx.compose.runtime.Composer c, int changed) {
        app.screens.ProfileScreensKt.WalletIdentityScreen(vm, back, saved, c, 0);
    }
}
