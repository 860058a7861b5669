package app.wallet.util;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.vector.ImageVector;

/** Shared screen pieces. */
public final class ScreenHelpers {
    private ScreenHelpers() {}

    /** The cached Icons.Filled.CheckCircle. */
    public static ImageVector checkCircleIcon = androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(
            androidx.compose.material.icons.Icons.Filled.INSTANCE);

    /** The app's card: a surface holding a padded column. */
    public static void VpCard(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.VpCard(modifier, content, c, 0);
    }

    public static void ContentBox(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.VpCard(modifier, content, c, 0);
    }

    public static void TextLabel(String text, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.PlainText(text, false, c, 0);
    }

    /** The asset price line of the asset detail's chart card. */
    public static void PriceChart(java.util.List points, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.ui.AssetVisualsKt.PriceChart(points, modifier, c, 0);
    }

    /** settings: the settings menu (back, security, networks, notifications, displayLanguage, developer, activity). */
    public static void SettingsMenu(kotlin.jvm.functions.Function0 back, kotlin.jvm.functions.Function0 security, kotlin.jvm.functions.Function0 networks,
                                      kotlin.jvm.functions.Function0 notifications, kotlin.jvm.functions.Function0 displayLanguage,
                                      kotlin.jvm.functions.Function0 developer, kotlin.jvm.functions.Function0 activity, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.profile.SettingsScreensKt.SettingsMenu(back, security, networks, notifications, displayLanguage, developer, activity, c, 0);
    }

    /** security: the protection in force; on to the recovery phrase. */
    public static void SecurityScreen(kotlin.jvm.functions.Function0 back, kotlin.jvm.functions.Function0 recoveryPhrase, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.profile.SettingsScreensKt.SecurityScreen(back, recoveryPhrase, c, 0);
    }

    /** displayLanguage: language and locale (read-only). */
    public static void LanguageScreen(kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.profile.SettingsScreensKt.LanguageScreen(back, c, 0);
    }

    /** assetSearch: search the catalog; a pick opens the asset. */
    public static void AssetSearchScreen(Function0 back, Function1 select, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.assets.AssetScreensKt.AssetSearchScreen(back, select, c, 0);
    }

    /** Home's header (wallet name, refresh). */
    public static void HomeHeader(app.wallet2.WalletViewModel vm, Function0 refresh, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.assets.AssetScreensKt.HomeHeader(vm, refresh, c, 0);
    }

    /** The asset detail under the name its restart lambda (ComposableHolder mode 0) calls. */
    public static void AssetDetailScreen(app.wallet2.WalletViewModel vm, String key, Function0 back, Function2 send, Function0 receive,
                                        Function1 history, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.assets.AssetScreensKt.AssetDetailScreen(vm, key, back, send, receive, history, c, 0);
    }

    public static void NotificationsScreen(kotlin.jvm.functions.Function0 back, androidx.compose.runtime.Composer c, int changed) {
        app.wallet.profile.NotificationsScreenKt.NotificationsScreen(back, c, 0);
    }
}
