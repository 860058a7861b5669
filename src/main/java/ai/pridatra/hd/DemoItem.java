/*
 * Normalises one demo order line: each string argument turns null into "", and evidence is the
 * first non-blank of image URL, link and note, trimmed, or "".
 */
package ai.pridatra.hd;

/** One line item of an agent's demo order. Every string is non-null. */
public final class DemoItem {
    public final int quantity;
    public final String name;
    public final String price;
    public final String detail;
    public final String evidence;
    public final String source;
    public final String evidenceTitle;

    public DemoItem(int quantity, String name, String lineTotal, String description, String imageUrl, String url, String note) {
        this.quantity = quantity;
        this.name = name == null ? "" : name;
        this.price = lineTotal == null ? "" : lineTotal;
        this.detail = description == null ? "" : description;
        this.source = url == null ? "" : url;
        this.evidenceTitle = note == null ? "" : note;
        // An image URL takes precedence over the link, which takes precedence over the note.
        this.evidence = PaymentApprovalHelper.firstNonBlank(imageUrl, url, note);
    }
}
