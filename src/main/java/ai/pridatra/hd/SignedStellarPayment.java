/*
 * Carries a signed Stellar payment's base64 envelope and hex transaction hash, stored as given.
 */
package ai.pridatra.hd;

public final class SignedStellarPayment {
  public final String envelopeBase64;
  public final String txHashHex;

  public SignedStellarPayment(String envelopeBase64, String txHashHex) {
    this.envelopeBase64 = envelopeBase64;
    this.txHashHex = txHashHex;
  }
}
