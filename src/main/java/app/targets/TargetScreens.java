package app.targets;

/** The home shell under the name its restart lambda uses. */
public final class TargetScreens {
    private TargetScreens() {}

    public static void showTarget(ai.pridatra.hd.NavigationTarget target, kotlin.jvm.functions.Function0 reset, androidx.compose.runtime.Composer c, int changed) {
        home.WalletHomeKt.WalletHome(target, reset, c, changed);
    }
}
