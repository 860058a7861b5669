package app.widgets;

public final class WalletWidgets {
    private WalletWidgets() {}

    /** The initial or emoji avatar in a circle of size dp. */
    public static void Avatar(String text, float size, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.Avatar(text, size, c, 0);
    }

    public static void ProfileScreen(app.wallet2.IdentityViewModel vm, kotlin.jvm.functions.Function0 identity, kotlin.jvm.functions.Function0 agents,
                                  kotlin.jvm.functions.Function0 activity, kotlin.jvm.functions.Function0 developer,
                                  kotlin.jvm.functions.Function0 settings, androidx.compose.runtime.Composer c, int changed) {
        app.screens.ProfileScreensKt.ProfileScreen(vm, identity, agents, activity, developer, settings, c, 0);
    }
}
