package app.routes;

import androidx.navigation.NavGraphBuilder;

import kotlin.jvm.functions.Function3;

/** NavGraphBuilder.composable(route, content) under the name its callers use (see d.b_2). */
public final class NavRoutes {
    private NavRoutes() {}

    public static void composable(NavGraphBuilder builder, String route, Function3 content) {
        d.b_2.g(builder, route, content);
    }
}
