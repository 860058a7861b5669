package v0;

/** material3 Typography, the LocalTypography value. */
public final class x0_2 extends Typography {
    private static x0_2 last;

    private x0_2(androidx.compose.material3.Typography t) {
        super(t);
    }

    public static x0_2 of(androidx.compose.material3.Typography t) {
        x0_2 w = last;
        if (w == null || w.real != t) last = w = new x0_2(t);
        return w;
    }
}
