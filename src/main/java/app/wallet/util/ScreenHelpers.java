package app.wallet.util;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import kotlin.jvm.functions.Function1;

/** Shared screen pieces. */
public final class ScreenHelpers {
    private ScreenHelpers() {}

    /** The cached Icons.Filled.CheckCircle. */
    public static X0.f_2 checkCircleIcon = new X0.f_2(androidx.compose.material.icons.filled.CheckCircleKt.getCheckCircle(
            androidx.compose.material.icons.Icons.Filled.INSTANCE));

    /** navigation-compose's NavHost (see H5.l_2.g). */
    public static void NavHost(NavHostController navController, String startDestination, Object modifier, Object contentAlignment, String route,
                               Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
                               Function1 sizeTransform, Function1 builder, Composer composer, int changed, int changed1, int mask) {
        H5.l_2.g(navController, startDestination, modifier, contentAlignment, route, enterTransition, exitTransition, popEnterTransition,
                popExitTransition, sizeTransform, builder, composer, changed, changed1, mask);
    }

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
}
