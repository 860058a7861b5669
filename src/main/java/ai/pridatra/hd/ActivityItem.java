/*
 * Holds the display strings of one activity card as public final fields, set once by the
 * constructor and never changed; nothing here checks or replaces null values.
 */
package ai.pridatra.hd;

/** One activity card: its status gives the tone, statusLabel the text shown. */
public final class ActivityItem {
    public final String title;
    public final String status;
    public final String statusLabel;
    public final String amount;
    /**
     * The three meta lines keep the order in which the caller passes them.
     */
    public final String metaFirst;
    public final String metaSecond;
    public final String metaThird;

    public ActivityItem(String title, String status, String statusLabel, String amount, String metaFirst, String metaSecond, String metaThird) {
        this.title = title;
        this.status = status;
        this.statusLabel = statusLabel;
        this.amount = amount;
        this.metaFirst = metaFirst;
        this.metaSecond = metaSecond;
        this.metaThird = metaThird;
    }
}
