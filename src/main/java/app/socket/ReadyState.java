package app.socket;

/**
 * Four connection states as constants, from not yet connected to closed, with no per-constant
 * state.
 */
public enum ReadyState {
    NOT_YET_CONNECTED,
    OPEN,
    CLOSING,
    CLOSED;

    ReadyState() {
    }
}
