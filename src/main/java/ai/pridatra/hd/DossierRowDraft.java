/*
 * Immutable row of label, value, detail and tone strings. Its constructor turns a null label,
 * value or detail into an empty string and a null tone into "info", so none of its fields are ever
 * null.
 */
package ai.pridatra.hd;

public final class DossierRowDraft {
    public final String label;
    public final String value;
    public final String detail;
    public final String tone;

    public DossierRowDraft(String label, String value, String detail, String tone) {
        this.label = label == null ? "" : label;
        this.value = value == null ? "" : value;
        this.detail = detail == null ? "" : detail;
        this.tone = tone == null ? "info" : tone;
    }
}
