/*
 * Compares two key-event type codes by plain int equality.
 */
package app.input.keys;

/** KeyEventType. */
public final class KeyTypes {
    private KeyTypes() {}

    /** KeyEventType.equals-impl0. */
    public static boolean matches(int a, int b) {
        return a == b;
    }
}
