package app.wallet.ui3;

import app.wallet.ui.WalletScreens;
import app.wallet.util.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class DeviceRiskScreenComposable implements Function2<Object, Object, Object> {
    public final Function0 content;
    public final int changed;
    public final int index;

    public DeviceRiskScreenComposable(Function0 content, int changed, int index) {
        this.index = index;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The index picks the panel: 0 for the device risk screen, 1 for no panel, 2 for the
        // footer, and any other value for the header.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // Every branch ORs 1 into the stored value and drops changedArg, so repeat calls
                // pass identical bits.
                int changed = this.changed | 1;
                WalletScreens.DeviceRiskScreen(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed2 = this.changed | 1;
                // No composable of this restart group exists in the app and nothing builds this kind.
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed3 = this.changed | 1;
                // No composable of this restart group exists in the app and nothing builds this kind.
                return Unit.INSTANCE;
            default:
                Composer composer4 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changed4 = this.changed | 1;
                // No composable of this restart group exists in the app and nothing builds this kind.
                return Unit.INSTANCE;
        }
    }
}
