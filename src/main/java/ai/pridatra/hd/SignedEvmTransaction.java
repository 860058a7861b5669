package ai.pridatra.hd;

/**
 * txHashHex is accepted but not stored; only rawTransaction is kept.
 */
public final class SignedEvmTransaction {
    public final String rawTransaction;

    public SignedEvmTransaction(String rawTransaction, String txHashHex) {
        this.rawTransaction = rawTransaction;
    }
}
