/*
 * Immutable value type for one row of an inbox list: id, title, payee, amount, asset, network, a
 * state label and a tone, plus signable and expired flags. Only id, payee, amount, asset and
 * network are null-checked at construction. equals, hashCode and toString walk all ten fields in
 * declaration order, so equal field values give equal hashes.
 */
package ai.pridatra.hd;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class InboxItem {

    public final String id;
    public final String title;
    public final String payee;
    public final String amount;
    public final String asset;
    public final String network;
    public final String stateLabel;
    public final String tone;
    public final boolean signable;
    public final boolean expired;

    public InboxItem(String id, String title, String payee, String amount, String asset, String network, String stateLabel, String tone, boolean signable, boolean expired) {
        // The five checked names throw from checkNotNullParameter if null is passed, while title,
        // stateLabel and tone are left unchecked and may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(payee, "payee");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(asset, "asset");
        Intrinsics.checkNotNullParameter(network, "network");
        this.id = id;
        this.title = title;
        this.payee = payee;
        this.amount = amount;
        this.asset = asset;
        this.network = network;
        this.stateLabel = stateLabel;
        this.tone = tone;
        this.signable = signable;
        this.expired = expired;
    }

    @Override
    public final String toString() {
        return "InboxItem(id=" + this.id + ", title=" + this.title + ", payee=" + this.payee + ", amount=" + this.amount + ", asset=" + this.asset + ", network=" + this.network + ", stateLabel=" + this.stateLabel + ", tone=" + this.tone + ", signable=" + this.signable + ", expired=" + this.expired + ')';
    }

    @Override
    public final int hashCode() {
        // Seeds with id's hash times 31 and nests one StringUtil.addHash call, given 31, for each
        // following field through signable.
        int hash = StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(this.id.hashCode() * 31, 31, this.title), 31,
                this.payee), 31, this.amount), 31, this.asset), 31, this.network), 31, this.stateLabel), 31, this.tone), 31, this.signable);
        // expired is added last with no extra multiply; Boolean.hashCode yields 1231 for true and
        // 1237 for false, so two items that differ only in expired hash 6 apart.
        return Boolean.hashCode(this.expired) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InboxItem)) {
            return false;
        } else {
            InboxItem that = (InboxItem) other;
            // Comparison stops at the first differing field, starting with id.
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            } else if (!Intrinsics.areEqual(this.payee, that.payee)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amount, that.amount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.asset, that.asset)) {
                return false;
            } else if (!Intrinsics.areEqual(this.network, that.network)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stateLabel, that.stateLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.tone, that.tone)) {
                return false;
            } else if (this.signable != that.signable) {
                return false;
            } else {
                // Both flags must match, so an item that differs only in expired is not equal.
                return this.expired == that.expired;
            }
        }
    }
}
