package navigation;

import androidx.navigation.NavOptions;

/** NavController.navigate(route, navOptions) with Kotlin's default mask, under the name its callers use. */
public final class NavController {
    private NavController() {}

    public static void navigate$default(androidx.navigation.NavController navController, String route, NavOptions navOptions, int mask) {
        u2.y_2.l(navController, route, navOptions, mask);
    }
}
