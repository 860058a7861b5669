/*
 * Immutable snapshot of the wallet screen: loading and refreshing flags, the last refresh error, a
 * count of finished refreshes, the WalletState shown and the list of displayed keys. equals and
 * hashCode compare all six fields, so a change to any one of them makes a snapshot unequal to the
 * previous one.
 */
package app.wallet2;

import ai.pridatra.hd.WalletState;
import util.StringUtil;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

public final class WalletUiState {
    /**
     * A single shared WalletState, created when the class loads, with the name "My Wallet" and an
     * empty map.
     */
    public static final WalletState DEFAULT = new WalletState(false, false, null, null, null, null, "My Wallet", "V", MapsKt.emptyMap());
    public final boolean loading;
    public final boolean refreshing;
    public final String refreshError;
    /**
     * Compared in equals, so once the count changes, two snapshots with the same wallet and keys
     * are still unequal.
     */
    public final long completedRefreshCount;
    public final WalletState wallet;
    public final List displayedKeys;

    public WalletUiState(boolean loading, boolean refreshing, String refreshError, long completedRefreshCount, WalletState wallet, List displayedKeys) {
        // wallet and displayedKeys must be non-null; refreshError may be null.
        Intrinsics.checkNotNullParameter(wallet, "wallet");
        Intrinsics.checkNotNullParameter(displayedKeys, "displayedKeys");
        this.loading = loading;
        this.refreshing = refreshing;
        this.refreshError = refreshError;
        this.completedRefreshCount = completedRefreshCount;
        this.wallet = wallet;
        this.displayedKeys = displayedKeys;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WalletUiState)) {
            return false;
        }
        WalletUiState walletUiState = (WalletUiState) other;
        if (this.loading != walletUiState.loading || this.refreshing != walletUiState.refreshing || !Intrinsics.areEqual(this.refreshError, walletUiState.refreshError) || this.completedRefreshCount != walletUiState.completedRefreshCount || !Intrinsics.areEqual(this.wallet, walletUiState.wallet) || !Intrinsics.areEqual(this.displayedKeys, walletUiState.displayedKeys)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int refreshingHash = StringUtil.addHash(Boolean.hashCode(this.loading) * 31, 31, this.refreshing);
        String refreshError = this.refreshError;
        // A null refreshError adds 0, and the long count is folded in through addHash like the
        // boolean flags.
        return this.displayedKeys.hashCode() + ((this.wallet.hashCode() + StringUtil.addHash((refreshingHash + (refreshError == null ? 0 : refreshError.hashCode())) * 31, 31, this.completedRefreshCount)) * 31);
    }

    public final String toString() {
        return "WalletUiState(loading=" + this.loading + ", refreshing=" + this.refreshing + ", refreshError=" + this.refreshError + ", completedRefreshCount=" + this.completedRefreshCount + ", wallet=" + this.wallet + ", displayedKeys=" + this.displayedKeys + ")";
    }
}
