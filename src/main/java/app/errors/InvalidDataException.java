package app.errors;

/** Java-WebSocket's InvalidDataException: a close code and a message. */
public class InvalidDataException extends org.java_websocket.exceptions.InvalidDataException {
    public InvalidDataException(int closeCode, String message) {
        super(closeCode, message);
    }
}
