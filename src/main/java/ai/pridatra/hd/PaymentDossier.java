package ai.pridatra.hd;

/** The dossier summary card: title, badge, status for the tone, and two meta texts. */
public final class PaymentDossier {
    public final String title;
    public final String badge;
    public final String status;
    public final String metaFirst;
    public final String metaSecond;

    public PaymentDossier(String title, String badge, String status, String metaFirst, String metaSecond) {
        this.title = title;
        this.badge = badge;
        this.status = status;
        this.metaFirst = metaFirst;
        this.metaSecond = metaSecond;
    }
}
