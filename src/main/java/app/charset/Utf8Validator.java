/*
 * Checks whether a byte buffer holds valid UTF-8 by delegating to the Java-WebSocket library's
 * checker.
 */
package app.charset;

import java.nio.ByteBuffer;

/** Java-WebSocket's Charsetfunctions.isValidUTF8. */
public final class Utf8Validator {
    private Utf8Validator() {}

    public static boolean isValidUtf8(ByteBuffer data) {
        return org.java_websocket.util.Charsetfunctions.isValidUTF8(data);
    }
}
