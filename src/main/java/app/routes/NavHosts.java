/*
 * Java-callable pass-through to navigation-compose's NavHost that takes the modifier and content
 * alignment as Object and casts them before forwarding.
 */
package app.routes;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.jvm.functions.Function1;

/** navigation-compose's NavHost(navController, startDestination, ..., builder) with its $default mask. */
public final class NavHosts {
    private NavHosts() {}

    public static void NavHost(NavHostController navController, String startDestination, Object modifier, Object contentAlignment, String route,
                         Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition,
                         Function1 sizeTransform, Function1 builder, Composer composer, int changed, int changed1, int mask) {
        // A null modifier stays null when passed on. The contentAlignment cast lets null through
        // but throws ClassCastException for any value that is not an Alignment. The changed values
        // and the default mask go through unchanged, so the mask still decides which arguments the
        // library replaces with its defaults.
        NavHostKt.NavHost(navController, startDestination, modifier == null ? null : (Modifier) modifier, (Alignment) contentAlignment,
                route, enterTransition, exitTransition, popEnterTransition, popExitTransition, sizeTransform, builder, composer, changed, changed1, mask);
    }
}
