package ai.pridatra.hd;

/**
 * detail is accepted but not stored; only rawTransaction is kept.
 */
public final class TextHolder {
    public final String rawTransaction;

    public TextHolder(String rawTransaction, String detail) {
        this.rawTransaction = rawTransaction;
    }
}
