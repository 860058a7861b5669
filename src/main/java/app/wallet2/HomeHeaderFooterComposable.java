/*
 * Draws either the home header or the home footer when Compose invokes it with a composer,
 * choosing by the mode fixed at construction. The view model, the action and the stored changed
 * flags go unchanged to whichever function is drawn. One class therefore serves both places, told
 * apart only by the mode value.
 */
package app.wallet2;

import app.components.Components;
import app.wallet.util.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Mode 0 draws ScreenHelpers.HomeHeader and any other mode draws
 * Components.HomeFooter, both with the same view model and action.
 */
public final class HomeHeaderFooterComposable implements Function2<Object, Object, Object> {
    /**
     * Every field is fixed here, and invoke reads only these fields, so each redraw repeats the
     * same header or footer with the same arguments.
     */
    public HomeHeaderFooterComposable(WalletViewModel WalletViewModel, Function0 action, int changed, int mode) {
        this.mode = mode;
        this.subject = WalletViewModel;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0: {
                // Both branches pass the stored flags with bit 1 set. The incoming changedArg is
                // only unboxed.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.HomeHeader(this.subject, this.action, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Mode 1 and any other nonzero value, including negatives, draw the footer.
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Components.HomeFooter(this.subject, this.action, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    public final int mode;
    public final WalletViewModel subject;
    public final Function0 action;
    public final int changed;
}
