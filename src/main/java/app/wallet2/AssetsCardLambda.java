package app.wallet2;

import app.wallet.util.ScreenHelpers;
import app.wallet.assets.AssetScreensKt;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

/**
 * The two constructors fill the same fields differently. The first stores a WalletViewModel in
 * sixth and a Function1 in seventh. The second stores Function0 values in both. The casts in
 * invoke depend on variant matching the constructor that set it.
 */
public final class AssetsCardLambda implements Function2 {

    // 0: the wallet home screen, otherwise the settings menu
    public final int variant;

    public final Function0 first;

    public final Function0 second;

    public final Function0 third;

    public final Function0 fourth;

    public final Function0 fifth;

    public final Object sixth;

    public final Function seventh;

    public final int changed;

    /**
     * Sets variant 0, which makes invoke cast sixth to WalletViewModel and seventh to
     * Function1.
     */
    public AssetsCardLambda(WalletViewModel walletViewModel, Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, Function1 callback, int changed) {
        this.variant = 0;
        this.sixth = walletViewModel;
        this.first = action;
        this.second = action2;
        this.third = action3;
        this.fourth = action4;
        this.fifth = action5;
        this.seventh = callback;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Taking the wrong branch for the stored field types would throw ClassCastException. For
        // that reason variant is set only by the constructors and never changes afterwards.
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AssetScreensKt.WalletHomeScreen((WalletViewModel) this.sixth, this.first, this.second, this.third, this.fourth, this.fifth, (Function1) this.seventh, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ScreenHelpers.SettingsMenu(this.first, this.second, this.third, this.fourth, this.fifth, (Function0) this.sixth, (Function0) this.seventh, composer2, flags2);
                return Unit.INSTANCE;
            }
        }
    }

    public AssetsCardLambda(Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, Function0 action6, Function0 action7, int changed) {
        this.variant = 1;
        this.first = action;
        this.second = action2;
        this.third = action3;
        this.fourth = action4;
        this.fifth = action5;
        this.sixth = action6;
        this.seventh = action7;
        this.changed = changed;
    }
}
