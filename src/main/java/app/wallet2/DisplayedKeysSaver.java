/*
 * Click action that toggles one asset in the home list. It removes or adds the asset's balanceKey
 * and orders the result by the WalletAssets catalog. It then stores the result in shared
 * preferences as a comma-separated string and asks the view model to refresh.
 */
package app.wallet2;

import ai.pridatra.hd.WalletHelpers;

import android.content.Context;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class DisplayedKeysSaver implements Function0 {
        public final boolean $shownFlag;
        public final Set $displayedKeys;
        public final DisplayAsset $asset;
        public final Context $context;
        public final WalletViewModel $callbacks;

        public DisplayedKeysSaver(
            boolean shownFlag,
            Set displayedKeys,
            DisplayAsset asset,
            Context context,
            WalletViewModel callbacks
        ) {
            this.$shownFlag = shownFlag;
            this.$displayedKeys = displayedKeys;
            this.$asset = asset;
            this.$context = context;
            this.$callbacks = callbacks;
        }

        @Override
        public final Object invoke() {
            String balanceKey = this.$asset.balanceKey;
            LinkedHashSet updated;
            // shownFlag is the state captured when this action was created: true removes the key,
            // false adds it.
            if (this.$shownFlag) {
                updated = (LinkedHashSet) SetsKt.minus(this.$displayedKeys, balanceKey);
            } else {
                updated = (LinkedHashSet) SetsKt.plus(this.$displayedKeys, balanceKey);
            }

            // An empty result is neither saved nor refreshed. For example, with displayed set {a},
            // hiding a yields an empty set, so nothing changes.
            if (!updated.isEmpty()) {
                List helperItems = WalletHelpers.supportedAssets;
                ArrayList assets = WalletAssets.walletAssets;
                ArrayList keys = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
                for (DisplayAsset asset : (ArrayList<DisplayAsset>) assets) {
                    keys.add(asset.balanceKey);
                }

                // Saved keys follow the catalog order of the assets
                ArrayList order = new ArrayList<>();
                // Keys absent from the catalog are dropped. For example, catalog order [a, b, c]
                // and updated set {c, a} save "a,c".
                for (Object key : keys) {
                    if (updated.contains((String) key)) {
                        order.add(key);
                    }
                }

                Context context = this.$context;
                Intrinsics.checkNotNullParameter(context, "context");
                // Mode 0 is private access. joinToString uses no prefix or postfix and a limit of
                // -1, so every key is written. apply updates the in-memory preferences at once and
                // writes to disk in the background.
                context.getSharedPreferences("velarum_identity_prefs", 0).edit()
                        .putString("displayed_keys", CollectionsKt.joinToString(order, ",", "", "", -1, "...", null)).apply();
                this.$callbacks.startRefresh(false);
            }

            return Unit.INSTANCE;
        }
    }
