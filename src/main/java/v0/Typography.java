package v0;

/** material3 Typography, the styles that are read: displaySmall (c), headlineSmall to titleMedium (f to h), bodyLarge to labelMedium (j to n). */
public class Typography {
    public final androidx.compose.material3.Typography real;
    public final text.TextStyle c, f, g, h, j, k, l, m, n;

    public Typography(androidx.compose.material3.Typography t) {
        real = t;
        c = new text.TextStyle(t.getDisplaySmall());
        f = new text.TextStyle(t.getHeadlineSmall());
        g = new text.TextStyle(t.getTitleLarge());
        h = new text.TextStyle(t.getTitleMedium());
        j = new text.TextStyle(t.getBodyLarge());
        k = new text.TextStyle(t.getBodyMedium());
        l = new text.TextStyle(t.getBodySmall());
        m = new text.TextStyle(t.getLabelLarge());
        n = new text.TextStyle(t.getLabelMedium());
    }
}
