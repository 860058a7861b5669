package u2;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

/**
 * NavController's statics under their R8 names. l = navigate(route, navOptions) with Kotlin's default mask
 * (bit 2: no options); n = popBackStack(route, inclusive = false).
 */
public final class y_2 {
    private y_2() {}

    public static void l(NavController navController, String route, NavOptions navOptions, int mask) {
        navController.navigate(route, (mask & 2) != 0 ? null : navOptions, null);
    }

    public static boolean n(NavController navController, String route) {
        return navController.popBackStack(route, false);
    }
}
