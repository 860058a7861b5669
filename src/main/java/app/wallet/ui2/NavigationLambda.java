package app.wallet.ui2;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Navigation lambdas without captures, by kind: 12 to 15 are the home graph's enter, exit, pop-enter and pop-exit
 * transitions (a short fade); 24 is the NavOptionsBuilder block of the step from createWallet to keyBackup, which
 * takes createWallet off the back stack so that back from the backup does not create another wallet.
 */
public final class NavigationLambda implements Function1 {
    public final int kind;

    public NavigationLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 12:
            case 14:
                return EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(220, 0, EasingKt.getLinearEasing()), 0.0f);
            case 13:
            case 15:
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(220, 0, EasingKt.getLinearEasing()), 0.0f);
            default: {
                androidx.navigation.NavOptionsBuilder options = (androidx.navigation.NavOptionsBuilder) p1;
                options.popUpTo("createWallet", (Function1<PopUpToBuilder, Unit>) popUpTo -> {
                    popUpTo.setInclusive(true);
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
        }
    }
}
