/*
 * Immutable section that groups a title, a note, a tone and an ArrayList of rows. equals and
 * hashCode both take the list into account through ArrayList's element-wise, order-sensitive
 * equality and hash, so two sections with equal rows in the same order are equal.
 */
package ai.pridatra.hd;

import java.util.ArrayList;
import util.StringUtil;

public final class TruthSectionUi {

    public final String title;
    public final String note;
    public final String tone;
    public final ArrayList rows;

    public TruthSectionUi(String title, String note, String tone, ArrayList rows) {
        this.title = title;
        this.note = note;
        this.tone = tone;
        // The list is stored as passed, so later changes made through that reference show up in
        // equals and hashCode.
        this.rows = rows;
    }

    @Override
    public final int hashCode() {
        int hash = StringUtil.addHash(StringUtil.addHash(title.hashCode() * 31, 31, note), 31, tone);
        return rows.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "TruthSectionUi(title=" + title + ", note=" + note + ", tone=" + tone + ", rows=" + rows + ")";
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TruthSectionUi)) {
            return false;
        } else {
            TruthSectionUi that = (TruthSectionUi) other;
            // title, note and tone are compared with String.equals called on this instance, so all
            // three must be non-null on this side.
            if (!title.equals(that.title)) {
                return false;
            } else if (!note.equals(that.note)) {
                return false;
            } else if (!tone.equals(that.tone)) {
                return false;
            } else {
                return rows.equals(that.rows);
            }
        }
    }
}
