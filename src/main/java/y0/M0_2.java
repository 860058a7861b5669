package y0;

/** CompositionLocal (ProvidableCompositionLocal), read with o_2.k. */
public class M0_2 extends runtime.CompositionLocal {
    public M0_2(androidx.compose.runtime.CompositionLocal real) { super(real); }
}
