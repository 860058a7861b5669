package app.wallet2;

import app.widgets.WalletWidgets;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * Draws WalletWidgets.Avatar again with the text and size captured here.
 */
public final class AvatarComposable implements Function2<Object, Object, Object> {
    public AvatarComposable(String text, float textSize, int changed) {
        this.text = text;
        this.textSize = textSize;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The stored flags get bit 1 set before they go through updateChangedFlags. The incoming changedArg
        // is only unboxed and is otherwise not used.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        WalletWidgets.Avatar(this.text, this.textSize, composer, updatedChanged);
        return Unit.INSTANCE;
    }

    public final String text;
    public final float textSize;
    public final int changed;
}
