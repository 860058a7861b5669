package ai.pridatra.hd;

/**
 * The byte array is stored as passed, so any holder of it can change bytes.
 */
public final class KeyHandle {

    public final byte[] bytes;
    public final String name;

    public KeyHandle(byte[] bytes, String name) {
        this.bytes = bytes;
        this.name = name;
    }
}
