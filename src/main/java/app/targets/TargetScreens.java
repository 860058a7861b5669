package app.targets;

/** The home shell under the name its restart lambda uses. */
public final class TargetScreens {
    private TargetScreens() {}

    public static void WalletShell(ai.pridatra.hd.NavigationTarget target, kotlin.jvm.functions.Function0 reset, androidx.compose.runtime.Composer c, int changed) {
        app.screens.WalletShellKt.WalletShell(target, reset, c, changed);
    }

    /** networks, under the name its restart lambda (ComposeRenderer 11) calls. */
    public static void NetworksScreen(app.wallet2.NetworksViewModel vm, kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        app.screens.NetworksScreenKt.NetworksScreen(vm, back, c, 0);
    }
}
