package app.wallet.ui2;

import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * NavOptionsBuilder.() -> Unit lambdas. Variant 10, the route buttons' options: going to a route pops back to
 * "home" keeping the popped screens' state, reuses the route when it is already on top, and restores its saved state.
 */
public final class RouteNavOptions implements Function1 {
    public final int kind;

    public RouteNavOptions(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        androidx.navigation.NavOptionsBuilder options = (androidx.navigation.NavOptionsBuilder) obj;
        options.popUpTo("home", (Function1<PopUpToBuilder, Unit>) popUpTo -> {
            popUpTo.setSaveState(true);
            return Unit.INSTANCE;
        });
        options.setLaunchSingleTop(true);
        options.setRestoreState(true);
        return Unit.INSTANCE;
    }
}
