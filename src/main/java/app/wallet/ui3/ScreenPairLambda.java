/*
 * Content lambda for the import-recovery and verify-recovery destinations, sharing one
 * OnboardingViewModel, one NavHostController and one onFinish callback. Each call remembers a
 * single NavigateAction keyed on the controller inside a replace group, then draws its screen with
 * it.
 */
package app.wallet.ui3;

import app.wallet.ui.WalletScreens;
import app.wallet.ui2.NavigateAction;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;

public final class ScreenPairLambda implements Function3 {
    public final androidx.navigation.NavHostController $nav;
    public final Function0 $onFinish;
    public final OnboardingViewModel state;
    /**
     * Set only by the constructor chosen: 0 for the import screen, 1 for the verify screen.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(it, "it");
                composer.startReplaceGroup(1350425748);
                boolean invalid$iv = composer.changedInstance(this.$nav);
                Object it$iv = composer.rememberedValue();
                // The remembered action is rebuilt only when changedInstance sees a new controller
                // or the slot is empty, so recompositions reuse one instance.
                if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                    it$iv = new NavigateAction(this.$nav, 13);
                    composer.updateRememberedValue(it$iv);
                }
                Function0 value$iv = (Function0) it$iv;
                composer.endReplaceGroup();
                // The import screen takes the navigate action before onFinish.
                WalletScreens.ImportRecoveryScreen(this.state, value$iv, this.$onFinish, composer, 0);
                return Unit.INSTANCE;
            default:
                androidx.navigation.NavBackStackEntry it3 = (androidx.navigation.NavBackStackEntry) p1;
                Composer composer2 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(it3, "it");
                composer2.startReplaceGroup(1350442168);
                boolean invalid$iv2 = composer2.changedInstance(this.$nav);
                Object it$iv2 = composer2.rememberedValue();
                if (invalid$iv2 || it$iv2 == Composer.Companion.getEmpty()) {
                    it$iv2 = new NavigateAction(this.$nav, 15);
                    composer2.updateRememberedValue(it$iv2);
                }
                Function0 value$iv2 = (Function0) it$iv2;
                composer2.endReplaceGroup();
                // The verify screen takes onFinish before the navigate action, the reverse of the
                // import call.
                WalletScreens.VerifyRecoveryScreen(this.state, this.$onFinish, value$iv2, composer2, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * The two constructors differ only in parameter order; placing the controller second yields
     * kind 0.
     */
    public ScreenPairLambda(OnboardingViewModel onboardingViewModel, androidx.navigation.NavHostController navController, Function0 action) {
        this.kind = 0;
        this.state = onboardingViewModel;
        this.$nav = navController;
        this.$onFinish = action;
    }

    /**
     * Placing onFinish second yields kind 1.
     */
    public ScreenPairLambda(OnboardingViewModel onboardingViewModel, Function0 action, androidx.navigation.NavHostController navController) {
        this.kind = 1;
        this.state = onboardingViewModel;
        this.$onFinish = action;
        this.$nav = navController;
    }
}
