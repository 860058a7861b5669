package ai.pridatra.hd;

/**
 * One derived ed25519 key: the 32-byte private seed, its public key and the address encoded from
 * it. The arrays are kept by reference.
 */
public final class KeyDerivationResult {

    public final byte[] keyBytes;
    public final byte[] publicKey;
    public final String address;

    public KeyDerivationResult(byte[] keyBytes, byte[] publicKey, String address) {
        this.keyBytes = keyBytes;
        this.publicKey = publicKey;
        this.address = address;
    }
}
