package material;

/** material3 Typography, as the app theme gives it; textStyle is its labelMedium. */
public final class ThemeValues {
    private static ThemeValues last;

    public final androidx.compose.material3.Typography real;
    public final text.TextStyle textStyle;

    public ThemeValues(androidx.compose.material3.Typography real) {
        this.real = real;
        this.textStyle = new text.TextStyle(real.getLabelMedium());
    }

    public static ThemeValues of(androidx.compose.material3.Typography t) {
        ThemeValues w = last;
        if (w == null || w.real != t) last = w = new ThemeValues(t);
        return w;
    }
}
