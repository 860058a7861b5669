package ai.pridatra.hd;

/**
 * The byte array is stored as passed, so any holder of it can change bytes.
 */
public final class KeyHandle {

    public final byte[] keyBytes;
    public final String address;

    public KeyHandle(byte[] bytes, String name) {
        this.keyBytes = bytes;
        this.address = name;
    }
}
