/*
 * Draws one text-only composable for a stored string when Compose invokes it. Mode 0 draws
 * ScreenHelpers.TextLabel, and any other mode draws WalletUtilsKt.LabeledValueRow.
 */
package app.wallet2;

import app.wallet.util.ScreenHelpers;
import app.wallet.util.WalletUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class TextLabelComposable implements Function2<Object, Object, Object> {
    public TextLabelComposable(String text, int changed, int mode) {
        this.mode = mode;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.mode) {
            case 0: {
                // Both branches OR bit 1 into the stored changed flags and pass them through
                // updateChangedFlags. The changedArg from the caller is unboxed but does not
                // affect either call.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.TextLabel(this.text, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            default: {
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                WalletUtilsKt.LabeledValueRow(this.text, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    public final int mode;
    public final String text;
    public final int changed;
}
