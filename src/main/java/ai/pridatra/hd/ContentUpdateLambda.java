/*
 * Recomposition callback that redraws one fixed screen: kind 0 calls LoadingScreen, and any other
 * kind calls WalletScreens.EmptyScreen.
 */
package ai.pridatra.hd;

import app.wallet.ui.WalletScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ContentUpdateLambda implements Function2<Object, Object, Object> {
    public final int kind;
    public final int value;

    public ContentUpdateLambda(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (this.kind) {
            case 0:
                // The stored flags get bit 0 set before updateChangedFlags adjusts them. The
                // incoming changed argument is ignored, and the result is always Unit.
                LoadingScreenKt.LoadingScreen(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), composer);
                return Unit.INSTANCE;

            default:
                WalletScreens.EmptyScreen(RecomposeScopeImplKt.updateChangedFlags(this.value | 1), composer);
                return Unit.INSTANCE;
        }
    }
}
