package ai.pridatra.hd;

public final class SignedSolanaTransaction {
  public final String transactionBase64;

  /**
   * signatureBase58 is accepted but never stored.
   */
  public SignedSolanaTransaction(String transactionBase64, String signatureBase58) {
    this.transactionBase64 = transactionBase64;
  }
}
