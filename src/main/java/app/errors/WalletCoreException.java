package app.errors;

/** Unchecked failure with a message, thrown when the wallet core's answer cannot be used. */
public class WalletCoreException extends RuntimeException {
    public WalletCoreException(String message) {
        super(message);
    }
}
