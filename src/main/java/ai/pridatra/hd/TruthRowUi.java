/*
 * Immutable row of six strings: field, value, source, status, evidence and tone. The constructor
 * performs no null checks; equals compares all six null-safely through Intrinsics.areEqual, while
 * hashCode and toString cover the same fields in the same order.
 */
package ai.pridatra.hd;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class TruthRowUi {

    public final String field;
    public final String value;
    public final String source;
    public final String status;
    public final String evidence;
    public final String tone;

    public TruthRowUi(String field, String value, String source, String status, String evidence, String tone) {
        this.field = field;
        this.value = value;
        this.source = source;
        this.status = status;
        this.evidence = evidence;
        this.tone = tone;
    }

    @Override
    public final String toString() {
        // The builder stops at ", tone=" and StringUtil.appendAndFinish is handed tone and ")" to
        // complete the text.
        return StringUtil.appendAndFinish(new StringBuilder("TruthRowUi(field=").append(this.field).append(", value=").append(this.value)
                .append(", source=").append(this.source).append(", status=").append(this.status).append(", evidence=").append(this.evidence)
                .append(", tone="), this.tone, ")");
    }

    @Override
    public final int hashCode() {
        // Calls field.hashCode() here and tone.hashCode() on the next line directly, so it needs
        // both to be non-null; the middle four fields go through StringUtil.addHash with 31.
        int hash = StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(StringUtil.addHash(this.field.hashCode() * 31, 31, this.value), 31, this.source), 31, this.status), 31, this.evidence);
        // tone is added last with no trailing multiply.
        return this.tone.hashCode() + hash;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TruthRowUi)) {
            return false;
        } else {
            TruthRowUi that = (TruthRowUi) other;
            // areEqual lets a null field equal another null.
            if (!Intrinsics.areEqual(this.field, that.field)) {
                return false;
            } else if (!Intrinsics.areEqual(this.value, that.value)) {
                return false;
            } else if (!Intrinsics.areEqual(this.source, that.source)) {
                return false;
            } else if (!Intrinsics.areEqual(this.status, that.status)) {
                return false;
            } else if (!Intrinsics.areEqual(this.evidence, that.evidence)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.tone, that.tone);
            }
        }
    }
}
