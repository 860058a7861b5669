package app.wallet2;

import app.wallet.util.ScreenHelpers;
import app.widgets.WalletWidgets;
import kotlin.Unit;

/**
 * One holder serves two screens, and the constructor used fixes mode. The fields are loosely typed
 * and cast back in h, so each constructor must store every argument in the field its branch reads.
 */
public final class ComposableHolder implements f5.e_2 {
    public ComposableHolder(IdentityViewModel identityViewModel, f5.a_2 action, f5.a_2 action2, f5.a_2 action3, f5.a_2 action4, f5.a_2 action5, int changed) {
        // Mode 1, like any non-zero mode in h, draws HomeScreen. Its five actions map to block,
        // secondary, extra, slot and onDismiss, in that order.
        this.mode = 1;
        this.content = identityViewModel;
        this.block = action;
        this.secondary = action2;
        this.extra = action3;
        this.slot = action4;
        this.onDismiss = action5;
        this.changed = changed;
    }

    @Override
    public final Object h(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                y0.o_2 composer = (y0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                // These casts must match the second constructor: extra holds the String, slot the
                // content, and onDismiss the result callback. A mismatch fails with
                // ClassCastException.
                ScreenHelpers.AssetDetailScreen((WalletViewModel) this.content, (String) this.extra, this.block, (f5.e_2) this.slot, this.secondary, (f5.c_2) this.onDismiss, composer, y0.d_2.U(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                y0.o_2 composer2 = (y0.o_2) composerArg;
                ((Integer) changedArg).intValue();
                int iU = y0.d_2.U(this.changed | 1);
                WalletWidgets.HomeScreen((IdentityViewModel) this.content, this.block, this.secondary, (f5.a_2) this.extra, (f5.a_2) this.slot, (f5.a_2) this.onDismiss, composer2, iU);
                return Unit.INSTANCE;
            }
        }
    }

    public final int changed;
    public final androidx.lifecycle.AndroidViewModel content;
    public final Object extra;
    public final f5.a_2 block;
    public final int mode;
    public final S4.c_2 onDismiss;
    public final f5.a_2 secondary;
    public final S4.c_2 slot;

    public ComposableHolder(WalletViewModel walletViewModel, String str, f5.a_2 action, f5.e_2 content, f5.a_2 action2, f5.c_2 onResult, int changed) {
        this.mode = 0;
        this.content = walletViewModel;
        this.extra = str;
        this.block = action;
        this.slot = content;
        this.secondary = action2;
        this.onDismiss = onResult;
        this.changed = changed;
    }
}
