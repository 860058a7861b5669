/*
 * Holds the arguments for one of two screen composables and draws that screen when Compose invokes
 * it with a Composer and a changed-flags value. Each constructor fixes mode: the WalletViewModel
 * constructor sets 0 and leads to AssetDetailScreen, and the IdentityViewModel constructor sets 1
 * and leads to ProfileScreen. The shared fields are typed loosely (AndroidViewModel, Object,
 * kotlin.Function) so both argument layouts fit. invoke casts them back to the types the chosen
 * screen needs.
 */
package app.wallet2;

import app.wallet.util.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class ComposableHolder implements Function2<Object, Object, Object> {
    public ComposableHolder(IdentityViewModel identityViewModel, Function0 action, Function0 action2, Function0 action3, Function0 action4, Function0 action5, int changed) {
        // Mode 1, like any non-zero mode in h, draws ProfileScreen. Its five actions map to block,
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
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                // The casts rely on the second constructor's layout: extra holds the String, slot
                // the Function2 content and onDismiss the Function1 callback. This holds because
                // that constructor is the only one that sets mode 0.
                ScreenHelpers.AssetDetailScreen((WalletViewModel) this.content, (String) this.extra, this.block, (Function2) this.slot, this.secondary, (Function1) this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int iU = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                app.screens.ProfileScreensKt.ProfileScreen((IdentityViewModel) this.content, this.block, this.secondary, (Function0) this.extra, (Function0) this.slot, (Function0) this.onDismiss, composer2, 0);
                return Unit.INSTANCE;
            }
        }
    }

    public final int changed;
    public final androidx.lifecycle.AndroidViewModel content;
    public final Object extra;
    public final Function0 block;
    public final int mode;
    public final kotlin.Function onDismiss;
    public final Function0 secondary;
    public final kotlin.Function slot;

    /**
     * Sets mode 0 so invoke takes the AssetDetailScreen branch. Parameters land in fields that
     * differ from their order: the content lambda goes into slot and onResult into onDismiss.
     */
    public ComposableHolder(WalletViewModel walletViewModel, String str, Function0 action, Function2 content, Function0 action2, Function1 onResult, int changed) {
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
