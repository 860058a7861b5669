/*
 * Supplies the body of one lazy-list item, chosen by kind, and wires onClick to that item's
 * action. Kind 0 draws the "Personal center" header with an "Activity history" action, kind 1 the
 * "Agents" header with "Connected agents", and kind 2 a full-width "Create one-time Connect Key"
 * button. Any other kind draws the "Crypto assets" header with "Customize list".
 */
package app.wallet2;


import app.theme.Spacing;
import app.util.AppUtils;
import app.wallet.util.WalletUtilsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

/**
 * One class serves four list items; the kind given at construction fixes which branch invoke takes
 * on every pass.
 */
public final class MenuItemContent implements Function3 {
    public final int kind;
    /**
     * Whichever kind is drawn uses this one callback, either as the header action or as the button
     * click.
     */
    public final Function0 onClick;

    public MenuItemContent(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Unknown kinds, negative ones included, fall to the default branch and draw the crypto
        // assets header instead of failing.
        switch (this.kind) {
            case 0: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // A null item scope fails this check before anything is drawn.
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                // Draws nothing when the changed bits masked with 17 equal 16 and getSkipping() holds; the
                // other branches repeat this check.
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppUtils.SectionHeader("Personal center", "Activity history", null, this.onClick, composer, 54, 4);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppUtils.SectionHeader("Agents", "Connected agents", null, this.onClick, composer, 54, 4);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Modifier fillElement = SizeKt.fillMaxWidth;
                    // Unlike the three headers, the button is stretched to full width and padded
                    // by Spacing.edgePadding.
                    Modifier paddedModifier = PaddingKt.padding(fillElement, Spacing.edgePadding, 0.0f, 2);
                    WalletUtilsKt.LabeledActionButton("Create one-time Connect Key", this.onClick, paddedModifier, false, composer, 390, 8);
                }
                return Unit.INSTANCE;
            }
            default: {
                LazyItemScope itemScope = (LazyItemScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(itemScope, "$this$item");
                if ((changed & 17) == 16 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    AppUtils.SectionHeader("Crypto assets", "Customize list", null, this.onClick, composer, 54, 4);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
