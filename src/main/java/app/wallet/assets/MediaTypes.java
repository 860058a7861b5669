/*
 * Forwards the rows of home's asset card to AssetScreensKt: a header for each group of assets
 * sharing a symbol, and a clickable row for one asset.
 */
package app.wallet.assets;

import ai.pridatra.hd.WalletState;

import androidx.compose.runtime.Composer;

import app.wallet2.DisplayAsset;

import java.util.List;
import kotlin.jvm.functions.Function0;

/** The rows of home's asset card (ScreenLambda2 kind 6). */
public final class MediaTypes {
    private MediaTypes() {}

    /**
     * Both methods pass 0 instead of the caller's changed flags, so the callee compares every
     * argument itself.
     */
    public static void AssetGroupHeader(String symbol, List assets, WalletState wallet, Composer c, int changed) {
        AssetScreensKt.AssetGroupHeader(symbol, assets, wallet, c, 0);
    }

    public static void AssetRow(DisplayAsset asset, WalletState wallet, Function0 onClick, Composer c, int changed) {
        AssetScreensKt.AssetRow(asset, wallet, onClick, c, 0);
    }
}
