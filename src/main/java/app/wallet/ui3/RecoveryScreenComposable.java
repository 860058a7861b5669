/*
 * Restart lambda that redraws one of two recovery screens with the view model and the two
 * callbacks it was built with. An index of 0 picks the import screen, and any other value picks
 * the verify screen.
 */
package app.wallet.ui3;

import app.wallet.ui.WalletScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class RecoveryScreenComposable implements Function2<Object, Object, Object> {
    public final Function0 label;
    public final OnboardingViewModel viewModel;
    public final Function0 value;
    public final int flags;
    public final int index;

    public RecoveryScreenComposable(OnboardingViewModel onboardingViewModel, Function0 label, Function0 value, int flags, int index) {
        this.index = index;
        this.viewModel = onboardingViewModel;
        this.label = label;
        this.value = value;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The flags stored at construction get bit 0 set and pass through
                // updateChangedFlags before the screen call; changedArg is unboxed, but its value
                // is not used.
                int flags = this.flags | 1;
                WalletScreens.ImportRecoveryScreen(this.viewModel, this.label, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int flags2 = this.flags | 1;
                // Takes the same inputs as the import branch, so both screens get the view model,
                // label and value in that order.
                WalletScreens.VerifyRecoveryScreen(this.viewModel, this.label, this.value, composer2, RecomposeScopeImplKt.updateChangedFlags(flags2));
                return Unit.INSTANCE;
        }
    }
}
