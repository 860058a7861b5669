package J3;

/** Unchecked failure with a message, thrown when the wallet core's answer cannot be used. */
public class b_2 extends RuntimeException {
    public b_2(String message) {
        super(message);
    }
}
