/*
 * Immutable four-string row with value equality and a readable toString. Unlike the draft row, its
 * constructor keeps null fields as given.
 */
package ai.pridatra.hd;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class DossierRowUi {
    public final String label;
    public final String value;
    public final String detail;
    public final String tone;

    public DossierRowUi(String label, String value, String detail, String tone) {
        this.label = label;
        this.value = value;
        this.detail = detail;
        this.tone = tone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DossierRowUi)) {
            return false;
        }
        DossierRowUi other = (DossierRowUi) o;
        // Intrinsics.areEqual treats two nulls as equal and a null against a non-null as unequal,
        // so equals works even when fields are null.
        if (!Intrinsics.areEqual(label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(value, other.value)) {
            return false;
        }
        if (!Intrinsics.areEqual(detail, other.detail)) {
            return false;
        }
        if (!Intrinsics.areEqual(tone, other.tone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // label's and tone's hashes are taken directly, so hashCode needs non-null label and tone.
        // value and detail are chained through StringUtil.addHash with multiplier 31, in the same
        // field order that equals uses.
        int result = StringUtil.addHash(StringUtil.addHash(label.hashCode() * 31, 31, value), 31, detail);
        return tone.hashCode() + result;
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints a null field as the text "null" rather than failing.
        return StringUtil.appendAndFinish(new StringBuilder("DossierRowUi(label=").append(label).append(", value=").append(value)
                .append(", detail=").append(detail).append(", tone="), tone, ")");
    }
}
