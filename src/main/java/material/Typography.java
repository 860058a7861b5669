package material;

/** material3 Typography: bodyStyle is its bodyMedium, labelStyle its labelLarge. */
public final class Typography {
    private static Typography last;

    public final androidx.compose.material3.Typography real;
    public final text.TextStyle bodyStyle;
    public final text.TextStyle labelStyle;

    private Typography(androidx.compose.material3.Typography real) {
        this.real = real;
        this.bodyStyle = new text.TextStyle(real.getBodyMedium());
        this.labelStyle = new text.TextStyle(real.getLabelLarge());
    }

    public static Typography of(androidx.compose.material3.Typography t) {
        Typography w = last;
        if (w == null || w.real != t) last = w = new Typography(t);
        return w;
    }
}
