/*
 * Value holder for one selectable word with an integer id, compared, hashed and printed by both
 * fields.
 */
package app.wallet.ui3;

import kotlin.jvm.internal.Intrinsics;

public final class SeedOption {
    public final int id;
    public final String word;

    public SeedOption(int id, String word) {
        // A null word is rejected here, so equals and hashCode can read word without a null check.
        Intrinsics.checkNotNullParameter(word, "word");
        this.id = id;
        this.word = word;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof app.wallet.ui3.SeedOption)) {
            return false;
        } else {
            app.wallet.ui3.SeedOption that = (app.wallet.ui3.SeedOption) other;
            if (this.id != that.id) {
                return false;
            } else {
                return Intrinsics.areEqual(this.word, that.word);
            }
        }
    }

    public int hashCode() {
        int idHash = Integer.hashCode(this.id);
        // For example, id 3 gives 3 from Integer.hashCode, so the result is the word's hash plus
        // 93.
        return this.word.hashCode() + idHash * 31;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SeedOption(id=");
        builder.append(this.id);
        builder.append(", word=");
        builder.append(this.word);
        builder.append(')');
        return builder.toString();
    }
}
