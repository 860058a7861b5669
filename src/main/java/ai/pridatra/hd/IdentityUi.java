/*
 * Immutable value holder for a wallet identity: a name, an avatar, a wallet id and one address
 * each for EVM, Solana and Stellar. equals, hashCode and toString all cover the same six fields in
 * the same order, so two instances with matching fields compare equal and hash alike.
 */
package ai.pridatra.hd;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class IdentityUi {

    public final String name;
    public final String avatar;
    public final String walletId;
    public final String evmAddress;
    public final String solanaAddress;
    public final String stellarAddress;

    public IdentityUi(String name, String avatar, String walletId, String evmAddress, String solanaAddress, String stellarAddress) {
        this.name = name;
        this.avatar = avatar;
        this.walletId = walletId;
        this.evmAddress = evmAddress;
        this.solanaAddress = solanaAddress;
        this.stellarAddress = stellarAddress;
    }

    @Override
    public final String toString() {
        // The builder stops at ", stellarAddress=" and StringUtil.appendAndFinish is handed the
        // builder, stellarAddress and ")" to complete the text.
        return StringUtil.appendAndFinish(new StringBuilder("IdentityUi(name=").append(this.name).append(", avatar=").append(this.avatar)
                .append(", walletId=").append(this.walletId).append(", evmAddress=").append(this.evmAddress).append(", solanaAddress=").append(this.solanaAddress)
                .append(", stellarAddress="), this.stellarAddress, ")");
    }

    @Override
    public final int hashCode() {
        // Seeds with name's hash times 31, then folds in avatar and then walletId through
        // StringUtil.addHash, each call given 31; name must be non-null here because its hashCode
        // is called directly.
        int hash = StringUtil.addHash(StringUtil.addHash(this.name.hashCode() * 31, 31, this.avatar), 31, this.walletId);
        String address = this.evmAddress;
        int last = 0;
        int part;
        if (address == null) {
            part = 0;
        } else {
            part = address.hashCode();
        }

        // For example, if all three addresses are null, the result is the name, avatar and
        // walletId hash times 31 times 31, which is times 961.
        hash = (hash + part) * 31;
        address = this.solanaAddress;
        if (address == null) {
            part = 0;
        } else {
            part = address.hashCode();
        }

        hash = (hash + part) * 31;
        address = this.stellarAddress;
        // Stellar is added last without a trailing multiply, which closes the fold.
        if (address != null) {
            last = address.hashCode();
        }

        return hash + last;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof IdentityUi)) {
            return false;
        } else {
            // Fields are compared in declaration order with Intrinsics.areEqual, which treats two
            // nulls as equal; the first mismatch returns false.
            IdentityUi that = (IdentityUi) other;
            if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.avatar, that.avatar)) {
                return false;
            } else if (!Intrinsics.areEqual(this.walletId, that.walletId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.evmAddress, that.evmAddress)) {
                return false;
            } else if (!Intrinsics.areEqual(this.solanaAddress, that.solanaAddress)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.stellarAddress, that.stellarAddress);
            }
        }
    }
}
