/*
 * Adapts two wallet button composables to a function that takes a composer and a changed-flags
 * argument. Kind 0 calls WalletUtilsKt.ActionButton and any other kind calls
 * WalletUtilsKt.LabeledActionButton. Both receive the same stored title, click callback, modifier,
 * enabled flag and variant, plus flags derived from changedFlags, and every call returns
 * Unit.INSTANCE.
 */
package app.transfer.ui;

import app.wallet.util.WalletUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

public final class ActionButtonContent implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final String title;
    public final Function0 onClick;
    public final int variant;
    public final Modifier modifier;
    /**
     * Base flags that each invoke combines with 1 and passes through updateChangedFlags, rather
     * than forwarding them as stored.
     */
    public final int changedFlags;
    public final int kind;

    public ActionButtonContent(String title, Function0 onClick, Modifier modifier, boolean enabled, int changedFlags, int variant, int kind) {
        this.kind = kind;
        this.title = title;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0 -> {
                // The first argument must be a Composer; anything else fails here with
                // ClassCastException.
                Composer composer = (Composer) composerArg;
                // The low bit of changedFlags is always set before it goes through updateChangedFlags,
                // whatever value the caller stored.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                int variant = this.variant;
                WalletUtilsKt.ActionButton(this.title, this.onClick, this.modifier, this.enabled, composer, changed, variant);
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                boolean enabled = this.enabled;
                int variant = this.variant;
                // The argument order is the same as in the kind-0 branch, so both composables must
                // accept title, callback, modifier, enabled, composer, flags and variant in that
                // order.
                WalletUtilsKt.LabeledActionButton(this.title, this.onClick, this.modifier, enabled, composer, changed, variant);
                return Unit.INSTANCE;
            }
        }
    }
}
