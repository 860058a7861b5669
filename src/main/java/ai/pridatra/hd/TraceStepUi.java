/*
 * Immutable title, body and tone step with value equality and a readable toString. Its constructor
 * keeps null fields as given.
 */
package ai.pridatra.hd;

import kotlin.jvm.internal.Intrinsics;
import util.StringUtil;

public final class TraceStepUi {
    public final String title;
    public final String body;
    public final String tone;

    public TraceStepUi(String title, String body, String tone) {
        this.title = title;
        this.body = body;
        this.tone = tone;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TraceStepUi)) {
            return false;
        }
        TraceStepUi other = (TraceStepUi) o;
        // The null-aware comparisons let equals handle null fields, with two nulls counting as
        // equal.
        if (!Intrinsics.areEqual(title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(body, other.body)) {
            return false;
        }
        if (!Intrinsics.areEqual(tone, other.tone)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // title's and tone's hashes are taken directly, so hashCode needs a non-null title and
        // tone. body's hash is folded in through StringUtil.addHash with multiplier 31.
        int result = StringUtil.addHash(title.hashCode() * 31, 31, body);
        return tone.hashCode() + result;
    }

    @Override
    public final String toString() {
        // StringBuilder.append prints a null title or body as "null", and tone is appended before
        // the closing parenthesis.
        return StringUtil.appendAndFinish(new StringBuilder("TraceStepUi(title=").append(title).append(", body=").append(body)
                .append(", tone="), tone, ")");
    }
}
