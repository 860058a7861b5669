/*
 * Subtype of IllegalStateException, so handlers that catch IllegalStateException also catch it.
 */
package ai.pridatra.hd;

public final class WalletStateException extends IllegalStateException {
  public WalletStateException(String message) {
    super(message);
  }

  public WalletStateException(String message, Throwable cause) {
    super(message, cause);
  }
}
