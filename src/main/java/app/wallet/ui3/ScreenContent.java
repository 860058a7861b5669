/*
 * Restart lambda that redraws WordList with a saved items list and saved changed flags; kinds 0
 * and 1 behave the same.
 */
package app.wallet.ui3;

import app.wallet.ui.WalletScreens;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ScreenContent implements Function2<Object, Object, Object> {
    /**
     * Changed flags recorded from the original WordList call.
     */
    public final int $$changed;
    public final List items;
    public final int kind;

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (this.kind) {
            case 0:
                int composer2 = this.$$changed;
                // Bit 0 is set before updateChangedFlags, so a saved value of 6 goes in as 7.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(composer2 | 1);
                WalletScreens.WordList(this.items, composer, $changed);
                return Unit.INSTANCE;
            case 1:
                int composer3 = this.$$changed;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(composer3 | 1);
                WalletScreens.WordList(this.items, composer, changed2);
                return Unit.INSTANCE;
            default:
                int composer4 = this.$$changed;
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(composer4 | 1);
                // No composable of this restart group exists in the app and nothing builds this kind.
                return Unit.INSTANCE;
        }
    }

    /**
     * Argument order is changed flags, kind, then the list.
     */
    public ScreenContent(int i, int kind, List list) {
        this.kind = kind;
        this.items = list;
        this.$$changed = i;
    }
}
