/*
 * Immutable description of one transfer asset choice: rail, symbol, chain, network, family, a
 * numeric chain id and a sendable flag. Equality, hashing and toString cover all seven fields, so
 * two options are equal only when every field matches.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class TransferAssetOption {
    public final String rail;
    public final String symbol;
    public final String chain;
    public final String network;
    public final String family;
    public final long chainId;
    public final boolean sendable;

    public TransferAssetOption(String rail, String symbol, String chain, String network, String family, long chainId, boolean sendable) {
        this.rail = rail;
        this.symbol = symbol;
        this.chain = chain;
        this.network = network;
        this.family = family;
        this.chainId = chainId;
        this.sendable = sendable;
    }

    /**
     * String fields compare through Intrinsics.areEqual, so two nulls count as equal; chainId and
     * sendable compare by value.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TransferAssetOption)) {
            return false;
        }
        TransferAssetOption transferAssetOption = (TransferAssetOption) obj;
        return Intrinsics.areEqual(this.rail, transferAssetOption.rail) && Intrinsics.areEqual(this.symbol, transferAssetOption.symbol) && Intrinsics.areEqual(this.chain, transferAssetOption.chain) && Intrinsics.areEqual(this.network, transferAssetOption.network) && Intrinsics.areEqual(this.family, transferAssetOption.family) && this.chainId == transferAssetOption.chainId && this.sendable == transferAssetOption.sendable;
    }

    /**
     * Folds the five strings in declaration order, then chainId, then adds the sendable hash, in
     * step with equals; rail must be non-null because its hashCode is called directly.
     */
    public final int hashCode() {
        int combineHash = StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(this.rail.hashCode() * 31, 31, this.symbol), 31, this.chain), 31, this.network), 31, this.family), 31, this.chainId);
        return Boolean.hashCode(this.sendable) + combineHash;
    }

    public final String toString() {
        return "TransferAssetOption(rail=" + this.rail + ", symbol=" + this.symbol + ", chain=" + this.chain + ", network=" + this.network + ", family=" + this.family
                + ", chainId=" + this.chainId + ", sendable=" + this.sendable + ")";
    }
}
