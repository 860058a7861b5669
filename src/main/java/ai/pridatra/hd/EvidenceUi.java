/*
 * Immutable holder for three strings, title, meta and tone, with value equality over all three and
 * a readable toString. Two instances are equal only when every field matches, and null fields are
 * compared through Intrinsics.areEqual.
 */
package ai.pridatra.hd;

import util.StringUtil;
import kotlin.jvm.internal.Intrinsics;

public final class EvidenceUi {
    public final String meta;
    public final String title;
    public final String tone;

    public EvidenceUi(String title, String meta, String tone) {
        this.title = title;
        this.meta = meta;
        this.tone = tone;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvidenceUi)) {
            return false;
        }
        EvidenceUi evidenceUi = (EvidenceUi) obj;
        return Intrinsics.areEqual(this.title, evidenceUi.title) && Intrinsics.areEqual(this.meta, evidenceUi.meta) && Intrinsics.areEqual(this.tone, evidenceUi.tone);
    }

    /**
     * Folds title, then meta, then tone, the same fields equals compares, so equal objects hash
     * alike; title and tone must be non-null because their hashCode is called directly.
     */
    public final int hashCode() {
        return this.tone.hashCode() + StringUtil.addHash(this.title.hashCode() * 31, 31, this.meta);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("EvidenceUi(title=");
        sb.append(this.title);
        sb.append(", meta=");
        sb.append(this.meta);
        sb.append(", tone=");
        return StringUtil.appendAndFinish(sb, this.tone, ")");
    }
}
