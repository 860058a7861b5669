/*
 * Value type describing one asset entry: a display symbol and chain label, the balanceKey used to
 * match it against the displayed-keys set, an address kind and a mark color held as a raw long.
 * Equality and hashing cover all five fields.
 */
package app.wallet2;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class DisplayAsset {
    public final String symbol;
    public final String chain;
    public final String balanceKey;
    public final Chain addressKind;
    public final long markColor;

    public DisplayAsset(String symbol, String chain, String balanceKey, Chain addressKind, long markColor) {
        this.symbol = symbol;
        this.chain = chain;
        this.balanceKey = balanceKey;
        this.addressKind = addressKind;
        this.markColor = markColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DisplayAsset)) {
            return false;
        } else {
            DisplayAsset that = (DisplayAsset)other;
            if (!Intrinsics.areEqual(this.symbol, that.symbol)) {
                return false;
            } else if (!Intrinsics.areEqual(this.chain, that.chain)) {
                return false;
            } else if (!Intrinsics.areEqual(this.balanceKey, that.balanceKey)) {
                return false;
            } else if (this.addressKind != that.addressKind) {
                return false;
            } else {
                // markColor must match exactly as a long; no tolerance is applied.
                return this.markColor == that.markColor;
            }
        }
    }

    @Override
    public final int hashCode() {
        // symbol.hashCode and addressKind.hashCode are called directly, so a null symbol or
        // addressKind throws NullPointerException here, even though equals accepts nulls.
        return ((StringUtil.addHash(StringUtil.addHash(this.symbol.hashCode() * 31, 31, this.chain), 31, this.balanceKey) + this.addressKind.hashCode()) * 31) + Long.hashCode(this.markColor);
    }

    @Override
    public final String toString() {
        return "DisplayAsset(symbol=" + this.symbol + ", chain=" + this.chain + ", balanceKey=" + this.balanceKey + ", addressKind=" + this.addressKind + ", markColor=" + this.markColor + ")";
    }
}
