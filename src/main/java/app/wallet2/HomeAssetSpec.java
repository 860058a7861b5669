/*
 * Immutable value pairing a rail name and a balance key with a Chain address kind and a colour
 * stored as a long, with equality, hashing and text based on all four fields.
 */
package app.wallet2;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class HomeAssetSpec {
    public final Chain addressKind;
    public final String balanceKey;
    public final long markColor;
    public final String rail;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeAssetSpec)) {
            return false;
        }
        HomeAssetSpec other = (HomeAssetSpec) obj;
        // Equal only when all four fields match; addressKind is compared with ==, by reference.
        return Intrinsics.areEqual(this.rail, other.rail) && Intrinsics.areEqual(this.balanceKey, other.balanceKey) && this.addressKind == other.addressKind && this.markColor == other.markColor;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31, so equal specs give equal
        // hashes; rail and addressKind must be non-null here or hashCode throws.
        int hash = StringUtil.addHash(this.rail.hashCode() * 31, 31, this.balanceKey);
        return Long.hashCode(this.markColor) + ((this.addressKind.hashCode() + hash) * 31);
    }

    @Override
    public final String toString() {
        return "HomeAssetSpec(rail=" + this.rail + ", balanceKey=" + this.balanceKey + ", addressKind=" + this.addressKind + ", markColor=" + this.markColor + ")";
    }

    public HomeAssetSpec(String rail, String balanceKey, Chain addressKind, long markColor) {
        this.rail = rail;
        this.balanceKey = balanceKey;
        this.addressKind = addressKind;
        this.markColor = markColor;
    }
}
