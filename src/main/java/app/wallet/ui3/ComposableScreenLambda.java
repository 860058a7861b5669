/*
 * Content lambda for two onboarding navigation destinations, chosen by kind: kind 0 shows
 * CreateWalletScreen and any other kind shows RecoveryBackupScreen, both fed the shared
 * OnboardingViewModel. Each call opens a replace group, remembers one NavigateAction per
 * navigation callback keyed on the NavHostController, closes the group and then draws the screen
 * with those callbacks.
 */
package app.wallet.ui3;

import app.wallet.ui.WalletScreens;
import app.wallet.ui2.NavigateAction;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.Composer;
import runtime.Groups;

public final class ComposableScreenLambda implements Function3 {
    public final androidx.navigation.NavHostController $nav;
    public final OnboardingViewModel state;
    /**
     * 0 selects the create-wallet screen; every other value takes the recovery-backup branch.
     */
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // In both branches the third argument is unboxed and dropped, and the screen call passes 0
        // as its changed flags.
        switch (this.kind) {
            case 0:
                androidx.navigation.NavBackStackEntry it = (androidx.navigation.NavBackStackEntry) p1;
                Composer composer = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(it, "it");
                composer.startReplaceGroup(1350408705);
                // A remembered action is reused unless changedInstance reports a different
                // NavHostController or the slot is still empty, in which case a new NavigateAction
                // is built and stored.
                boolean invalid$iv = composer.changedInstance(this.$nav);
                Object it$iv = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                if (invalid$iv || it$iv == empty) {
                    it$iv = new NavigateAction(this.$nav, 10);
                    composer.updateRememberedValue(it$iv);
                }
                Function0 value$iv = (Function0) it$iv;
                // The three remember blocks must keep this order, since each rememberedValue call
                // reads the next slot of the group; nextGroupChanged supplies the invalidation
                // flag here in place of changedInstance.
                boolean invalid$iv2 = Groups.nextGroupChanged(composer, false, 1350411330, this.$nav);
                Object it$iv2 = composer.rememberedValue();
                if (invalid$iv2 || it$iv2 == empty) {
                    it$iv2 = new NavigateAction(this.$nav, 11);
                    composer.updateRememberedValue(it$iv2);
                }
                Function0 value$iv2 = (Function0) it$iv2;
                boolean invalid$iv3 = Groups.nextGroupChanged(composer, false, 1350414091, this.$nav);
                Object it$iv3 = composer.rememberedValue();
                if (invalid$iv3 || it$iv3 == empty) {
                    it$iv3 = new NavigateAction(this.$nav, 12);
                    composer.updateRememberedValue(it$iv3);
                }
                Function0 value$iv3 = (Function0) it$iv3;
                composer.endReplaceGroup();
                // The callbacks reach CreateWalletScreen in slot order: the actions built with 10,
                // 11 and 12.
                WalletScreens.CreateWalletScreen(this.state, value$iv, value$iv2, value$iv3, composer, 0);
                return Unit.INSTANCE;
            default:
                androidx.navigation.NavBackStackEntry it3 = (androidx.navigation.NavBackStackEntry) p1;
                Composer composer2 = (Composer) p2;
                ((Number) p3).intValue();
                Intrinsics.checkNotNullParameter(it3, "it");
                // Same remember pattern, here with a single action built with 14.
                composer2.startReplaceGroup(1350432353);
                boolean invalid$iv4 = composer2.changedInstance(this.$nav);
                Object it$iv4 = composer2.rememberedValue();
                if (invalid$iv4 || it$iv4 == Composer.Companion.getEmpty()) {
                    it$iv4 = new NavigateAction(this.$nav, 14);
                    composer2.updateRememberedValue(it$iv4);
                }
                Function0 value$iv4 = (Function0) it$iv4;
                composer2.endReplaceGroup();
                WalletScreens.RecoveryBackupScreen(this.state, value$iv4, composer2, 0);
                return Unit.INSTANCE;
        }
    }

    public ComposableScreenLambda(OnboardingViewModel onboardingViewModel, androidx.navigation.NavHostController navController, int kind) {
        this.kind = kind;
        this.state = onboardingViewModel;
        this.$nav = navController;
    }
}
