package K0;

import androidx.compose.ui.Alignment;

/** Alignment.Vertical. */
public final class f_2 implements Alignment.Vertical {
    public final Alignment.Vertical real;

    public f_2(Alignment.Vertical real) {
        this.real = real;
    }

    @Override public int align(int size, int space) { return real.align(size, space); }
    @Override public boolean equals(Object o) { return o instanceof f_2 && real.equals(((f_2) o).real); }
    @Override public int hashCode() { return real.hashCode(); }

    public static Alignment.Vertical unwrap(Alignment.Vertical a) { return a instanceof f_2 ? ((f_2) a).real : a; }
}
