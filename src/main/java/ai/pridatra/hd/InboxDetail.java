/*
 * Immutable value type carrying one inbox entry's detail: an id and payment fields (payee,
 * recipient, network, amount, asset, total, fee), risk and state labels with their tones, a
 * signable flag and an optional DossierUi. The constructor rejects null only for the first six
 * fields, and the remaining strings and the dossier are not checked. equals, hashCode and toString
 * cover all fifteen fields in declaration order, so instances behave as structural values in sets,
 * maps and comparisons.
 */
package ai.pridatra.hd;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class InboxDetail {

    public final String id;
    public final String payee;
    public final String recipient;
    public final String network;
    public final String amount;
    public final String asset;
    public final String total;
    public final String fee;
    public final String riskTitle;
    public final String riskBody;
    public final String riskTone;
    public final String stateLabel;
    public final String stateTone;
    public final boolean signable;
    public final DossierUi dossier;

    public InboxDetail(String id, String payee, String recipient, String network, String amount, String asset, String total, String fee, String riskTitle, String riskBody, String riskTone, String stateLabel, String stateTone, boolean signable, DossierUi dossier) {
        // Intrinsics.checkNotNullParameter throws, naming the parameter, when it gets null, so a
        // bad caller fails here rather than later in hashCode, which calls id.hashCode() directly.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(payee, "payee");
        Intrinsics.checkNotNullParameter(recipient, "recipient");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(amount, "amount");
        Intrinsics.checkNotNullParameter(asset, "asset");
        this.id = id;
        this.payee = payee;
        this.recipient = recipient;
        this.network = network;
        this.amount = amount;
        this.asset = asset;
        // From total onward nothing is checked, so these fields can hold null, and equals compares
        // them null-safely.
        this.total = total;
        this.fee = fee;
        this.riskTitle = riskTitle;
        this.riskBody = riskBody;
        this.riskTone = riskTone;
        this.stateLabel = stateLabel;
        this.stateTone = stateTone;
        this.signable = signable;
        this.dossier = dossier;
    }

    @Override
    public final String toString() {
        // signable prints as true or false, and dossier prints through its own toString or as
        // null.
        return "InboxDetail(id=" + this.id + ", payee=" + this.payee + ", recipient=" + this.recipient + ", network=" + this.network + ", amount=" + this.amount + ", asset=" + this.asset + ", total=" + this.total + ", fee=" + this.fee + ", riskTitle=" + this.riskTitle + ", riskBody=" + this.riskBody + ", riskTone=" + this.riskTone + ", stateLabel=" + this.stateLabel + ", stateTone=" + this.stateTone + ", signable=" + this.signable + ", dossier=" + this.dossier + ')';
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order: id's hash times 31 seeds the chain, each nested
        // StringUtil.addHash call, given 31, takes in the next field, signable is folded in as a
        // boolean, and dossier is added last with no further multiply.
        int hash = StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(this.id.hashCode()
                * 31, 31, this.payee), 31, this.recipient), 31, this.network), 31, this.amount), 31, this.asset), 31, this.total), 31, this.fee), 31, this.riskTitle), 31, this.riskBody), 31, this.riskTone), 31, this.stateLabel), 31,
                this.stateTone), 31, this.signable);
        // dossier may be null, as in equals.
        return (this.dossier == null ? 0 : this.dossier.hashCode()) + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof InboxDetail)) {
            return false;
        } else {
            InboxDetail that = (InboxDetail) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.payee, that.payee)) {
                return false;
            } else if (!Intrinsics.areEqual(this.recipient, that.recipient)) {
                return false;
            } else if (!Intrinsics.areEqual(this.network, that.network)) {
                return false;
            } else if (!Intrinsics.areEqual(this.amount, that.amount)) {
                return false;
            } else if (!Intrinsics.areEqual(this.asset, that.asset)) {
                return false;
            } else if (!Intrinsics.areEqual(this.total, that.total)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fee, that.fee)) {
                return false;
            } else if (!Intrinsics.areEqual(this.riskTitle, that.riskTitle)) {
                return false;
            } else if (!Intrinsics.areEqual(this.riskBody, that.riskBody)) {
                return false;
            } else if (!Intrinsics.areEqual(this.riskTone, that.riskTone)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stateLabel, that.stateLabel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.stateTone, that.stateTone)) {
                return false;
            } else if (this.signable != that.signable) {
                return false;
            } else {
                // dossier is compared last through DossierUi's own equals, and two nulls count as
                // equal.
                return Intrinsics.areEqual(this.dossier, that.dossier);
            }
        }
    }
}
