package app.wallet.navigation;

import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
import kotlin.jvm.functions.Function1;

/**
 * The onboarding graph's transitions, by kind: 20 enter and 22 pop enter slide the screen in from the side it
 * comes from, 21 exit and 23 pop exit fade the leaving screen out.
 */
public final class NavTransition implements Function1 {
    public final int kind;

    public NavTransition(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (this.kind) {
            case 20:
                return EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(250, 0, EasingKt.getFastOutSlowInEasing()),
                        (kotlin.jvm.functions.Function1<Integer, Integer>) width -> width / 4).plus(
                        EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(250, 0, EasingKt.getLinearEasing()), 0.0f));
            case 22:
                return EnterExitTransitionKt.slideInHorizontally(AnimationSpecKt.tween(250, 0, EasingKt.getFastOutSlowInEasing()),
                        (kotlin.jvm.functions.Function1<Integer, Integer>) width -> -width / 4).plus(
                        EnterExitTransitionKt.fadeIn(AnimationSpecKt.tween(250, 0, EasingKt.getLinearEasing()), 0.0f));
            default:
                return EnterExitTransitionKt.fadeOut(AnimationSpecKt.tween(200, 0, EasingKt.getLinearEasing()), 0.0f);
        }
    }
}
