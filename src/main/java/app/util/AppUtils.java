package app.util;

import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilderKt;

import kotlin.jvm.functions.Function1;

/** Shared app helpers. */
public final class AppUtils {
    private AppUtils() {}

    /** navOptions { ... }: builds NavOptions from a NavOptionsBuilder lambda. */
    public static NavOptions buildNavOptions(Function1 builder) {
        return NavOptionsBuilderKt.navOptions(builder);
    }
}
