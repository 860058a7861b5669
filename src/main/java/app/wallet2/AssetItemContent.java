/*
 * Renders one row of an asset list inside a lazy list. invoke picks the DisplayAsset at the given
 * index and checks whether its balanceKey is in the displayed-keys set. It then wraps an
 * AssetToggleRowContent in a padded, full-width card. The four captured values (asset list,
 * displayed set, Context and view model) pass through unchanged to the row content, which builds
 * the toggle action.
 */
package app.wallet2;

import android.content.Context;

import app.theme.Spacing;
import app.wallet.util.ScreenHelpers;

import java.util.ArrayList;
import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function4;
import composition.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.foundation.lazy.LazyItemScope;
import layout.PaddingKt;
import layout.SizeKt;
import androidx.compose.runtime.Composer;

/**
 * Item content for a lazy list: draws one asset card for the given index; super(4) matches the
 * four arguments of invoke.
 */
public final class AssetItemContent extends Lambda implements Function4 {
        public final ArrayList $assets;
        public final Set $displayedKeys;
        public final Context $context;
        public final WalletViewModel $callbacks;

        public AssetItemContent(
            ArrayList assets,
            Set displayedKeys,
            Context context,
            WalletViewModel callbacks
        ) {
            super(4);
            this.$assets = assets;
            this.$displayedKeys = displayedKeys;
            this.$context = context;
            this.$callbacks = callbacks;
        }

        @Override
        public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
            LazyItemScope itemScope = (LazyItemScope) p1;
            int index = ((Number) p2).intValue();
            Composer composer = (Composer) p3;
            int changed = ((Number) p4).intValue();
            int dirty;
            // When the bits under mask 6 of changed are clear, the caller gave no verdict on
            // itemScope, so the composer is asked and the result is recorded as 4 for changed or 2
            // for unchanged.
            if ((changed & 6) == 0) {
                dirty = (composer.changed(itemScope) ? 4 : 2) | changed;
            } else {
                dirty = changed;
            }

            // The same check is done for index in the bits under 0x30, where 32 marks it changed
            // and 16 unchanged.
            if ((changed & 0x30) == 0) {
                dirty = dirty | (composer.changed(index) ? 32 : 16);
            }

            // Skipping needs dirty masked by 0x93 to be exactly 146: both arguments unchanged (2
            // and 16), the 1 bit clear and the 0x80 bit set. For example, changed 128 with neither
            // argument changed gives 128|2|16 = 146.
            if ((dirty & 0x93) == 146 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                // ArrayList.get throws if index is outside the asset list.
                DisplayAsset asset = (DisplayAsset) this.$assets.get(index);
                composer.startReplaceGroup(1794590507);
                String balanceKey = asset.balanceKey;
                Set displayedKeys = this.$displayedKeys;
                boolean contains = displayedKeys.contains(balanceKey);
                Modifier modifier = PaddingKt.padding(SizeKt.fillMaxWidth, Spacing.screenPadding,
                        0.0F, 2);
                WalletViewModel callbacks = this.$callbacks;
                Context context = this.$context;
                ScreenHelpers.VpCard(modifier, ComposableLambdaKt.rememberComposableLambda(-1024619398, new AssetToggleRowContent(contains, displayedKeys, asset, context, callbacks), composer), composer, 54);
                composer.endReplaceGroup();
            }

            return Unit.INSTANCE;
        }
    }
