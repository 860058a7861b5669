/*
 * Restart lambda that redraws StatusChip with the default mask, text, enabled flag and click
 * action captured from the first call.
 */
package app.wallet.ui3;

import app.wallet.ui.WalletScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScreenRecomposeAction implements Function2<Object, Object, Object> {
    public final int $$changed;
    public final int $$default;
    public final boolean enabled;
    public final Function0 onClick;
    public final String text;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        int composer2 = this.$$changed;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(composer2 | 1);
        WalletScreens.StatusChip(this.$$default, this.text, this.enabled, this.onClick, composer, $changed);
        return Unit.INSTANCE;
    }

    /**
     * Parameters are the default mask first and the changed flags last.
     */
    public ScreenRecomposeAction(int i, String str, boolean z, Function0 action, int i2) {
        this.$$default = i;
        this.text = str;
        this.enabled = z;
        this.onClick = action;
        this.$$changed = i2;
    }
}
