package runtime;

/** A CompositionLocal as the project passes it to consume; wrapValue turns the value into the type the caller reads. */
public class CompositionLocal {
    public final androidx.compose.runtime.CompositionLocal real;

    public CompositionLocal(androidx.compose.runtime.CompositionLocal real) { this.real = real; }

    public Object wrapValue(Object value) { return value; }
}
