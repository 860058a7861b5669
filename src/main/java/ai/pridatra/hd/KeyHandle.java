/*
 * Holds key bytes and an address together; the constructor stores the caller's array reference
 * directly.
 */
package ai.pridatra.hd;

public final class KeyHandle {

    public final byte[] keyBytes;
    public final String address;

    public KeyHandle(byte[] keyBytes, String address) {
        this.keyBytes = keyBytes;
        this.address = address;
    }
}
