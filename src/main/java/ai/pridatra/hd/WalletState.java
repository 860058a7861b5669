/*
 * Immutable snapshot of wallet data: whether a wallet exists, whether its backup is verified,
 * addresses for EVM, Solana and Stellar, the wallet's id, name and avatar, and a Map of balances.
 * hashCode treats a null address or walletId as 0, and equals compares everything null-safely
 * except the two booleans, which use !=. hashCode, equals and toString all cover the nine fields
 * in declaration order.
 */
package ai.pridatra.hd;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class WalletState {

    public final boolean hasWallet;
    public final boolean backupVerified;
    public final String evmAddress;
    public final String solanaAddress;
    public final String stellarAddress;
    public final String walletId;
    public final String walletName;
    public final String avatar;
    public final Map balances;


    public WalletState(boolean hasWallet, boolean backupVerified, String evmAddress, String solanaAddress, String stellarAddress, String walletId, String walletName, String avatar, Map balances) {
        this.hasWallet = hasWallet;
        this.backupVerified = backupVerified;
        this.evmAddress = evmAddress;
        this.solanaAddress = solanaAddress;
        this.stellarAddress = stellarAddress;
        this.walletId = walletId;
        this.walletName = walletName;
        this.avatar = avatar;
        this.balances = balances;
    }


    @Override
    public final int hashCode() {
        // Seeds with hasWallet's Boolean hash times 31, then folds backupVerified in through
        // StringUtil.addHash.
        int hash = StringUtil.addHash(Boolean.hashCode(this.hasWallet) * 31, 31, this.backupVerified);
        String evm = this.evmAddress;
        // Each address adds its hash, or 0 when null, and then multiplies by 31; for example, with
        // all three addresses null the seed is multiplied by 31 three times, which is by 29791.
        int withEvm = (hash + (evm == null ? 0 : evm.hashCode())) * 31;
        String solana = this.solanaAddress;
        int withSolana = (withEvm + (solana == null ? 0 : solana.hashCode())) * 31;
        String stellar = this.stellarAddress;
        int withStellar = (withSolana + (stellar == null ? 0 : stellar.hashCode())) * 31;
        String id = this.walletId;
        // walletId follows the same null-to-0 rule, and then walletName and avatar are folded in
        // with StringUtil.addHash.
        int withNames = StringUtil.addHash(StringUtil.addHash((withStellar + (id != null ? id.hashCode() : 0)) * 31, 31, this.walletName), 31, this.avatar);
        // balances is added last without a multiply and must be non-null because its hashCode is
        // called directly; Map.hashCode sums the entry hashes, so key order does not matter.
        return this.balances.hashCode() + withNames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WalletState)) {
            return false;
        } else {
            WalletState that = (WalletState) other;
            // The booleans are checked first with plain != before any object comparison.
            if (this.hasWallet != that.hasWallet) {
                return false;
            } else if (this.backupVerified != that.backupVerified) {
                return false;
            } else if (!Intrinsics.areEqual(this.evmAddress, that.evmAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.solanaAddress, that.solanaAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stellarAddress, that.stellarAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.walletId, that.walletId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.walletName, that.walletName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatar, that.avatar)) {
                return false;
            } else {
                // Map equality is by contents, so two states with the same balance entries match
                // regardless of map implementation or insertion order.
                return Intrinsics.areEqual(this.balances, that.balances);
            }
        }
    }

    @Override
    public final String toString() {
        return "WalletState(hasWallet=" + this.hasWallet + ", backupVerified=" + this.backupVerified + ", evmAddress=" + this.evmAddress + ", solanaAddress=" + this.solanaAddress
                + ", stellarAddress=" + this.stellarAddress + ", walletId=" + this.walletId + ", walletName=" + this.walletName + ", avatar=" + this.avatar + ", balances="
                + this.balances + ")";
    }
}
