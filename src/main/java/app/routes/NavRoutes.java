package app.routes;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavGraphBuilder;
import androidx.navigation.compose.NavGraphBuilderKt;

import java.util.Collections;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

/**
 * navigation-compose's NavGraphBuilder.composable(route) { entry -> content } with every other argument left at its
 * default. The destination content is the project's (entry, composer, changed) lambda; the library calls an
 * AnimatedContentScope.(entry) lambda, whose $changed bits for entry sit one parameter further up.
 */
public final class NavRoutes {
    private NavRoutes() {}

    public static void composable(NavGraphBuilder builder, String route, Function3 content) {
        Function4<AnimatedContentScope, NavBackStackEntry, Composer, Integer, Unit> destination =
                (scope, entry, composer, changed) -> {
                    content.invoke(entry, composer, (changed & 1) | ((changed >> 3) & 14));
                    return Unit.INSTANCE;
                };
        NavGraphBuilderKt.composable(builder, route, Collections.emptyList(), Collections.emptyList(), null, null, null, null, null,
                (Function4) ComposableLambdaKt.composableLambdaInstance(route.hashCode(), true, destination));
    }
}
