package navigation;

import androidx.navigation.NavOptions;

/** NavController.navigate(route, navOptions) with Kotlin's default mask, under the name its callers use. */
public final class NavController {
    private NavController() {}

    public static void navigate$default(androidx.navigation.NavController navController, String route, NavOptions navOptions, int mask) {
        navController.navigate(route, (mask & 2) != 0 ? null : navOptions, null);
    }
}
