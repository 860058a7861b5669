/*
 * Enumerates six opcode constants; the constructor takes no arguments and holds no state.
 */
package app.socket;

public enum Opcode {
    CONTINUOUS,
    TEXT,
    BINARY,
    PING,
    PONG,
    CLOSING;

    Opcode() {
    }
}
