package y0;

/** CompositionLocalMap of the composer (o_2.m()). */
public final class e0_2 extends runtime.LocalMap {
    public e0_2(androidx.compose.runtime.CompositionLocalMap real) { super(real); }
}
