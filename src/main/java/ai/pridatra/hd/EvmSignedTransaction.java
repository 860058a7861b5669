package ai.pridatra.hd;

/**
 * detail is accepted but not stored; only rawTransaction is kept.
 */
public final class EvmSignedTransaction {
    public final String rawTransaction;

    public EvmSignedTransaction(String rawTransaction, String detail) {
        this.rawTransaction = rawTransaction;
    }
}
