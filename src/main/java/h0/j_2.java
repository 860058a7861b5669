package h0;

import androidx.compose.foundation.layout.Arrangement;

/** The Arrangement values. */
public final class j_2 {
    private j_2() {}

    public static final b_2 a = new b_2();
    public static final Arrangement.Vertical b = Arrangement.INSTANCE.getTop();
    public static final Arrangement.HorizontalOrVertical d = Arrangement.INSTANCE.getSpaceEvenly();
    public static final Arrangement.HorizontalOrVertical e = Arrangement.INSTANCE.getSpaceBetween();

    /** Arrangement.spacedBy(space). */
    public static g_2 g(float space) {
        return g_2.of(space);
    }

    static Arrangement.Horizontal unwrap(Arrangement.Horizontal a) { return a instanceof g_2 ? ((g_2) a).real : a; }
    static Arrangement.Vertical unwrap(Arrangement.Vertical a) { return a instanceof g_2 ? ((g_2) a).real : a; }
}
