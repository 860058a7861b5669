package v0;

/** material3 Typography, its fifteen styles from displayLarge (a) to labelSmall (o). */
public class Typography {
    public final androidx.compose.material3.Typography real;
    public final text.TextStyle a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    public Typography(androidx.compose.material3.Typography t) {
        real = t;
        a = new text.TextStyle(t.getDisplayLarge());
        b = new text.TextStyle(t.getDisplayMedium());
        c = new text.TextStyle(t.getDisplaySmall());
        d = new text.TextStyle(t.getHeadlineLarge());
        e = new text.TextStyle(t.getHeadlineMedium());
        f = new text.TextStyle(t.getHeadlineSmall());
        g = new text.TextStyle(t.getTitleLarge());
        h = new text.TextStyle(t.getTitleMedium());
        i = new text.TextStyle(t.getTitleSmall());
        j = new text.TextStyle(t.getBodyLarge());
        k = new text.TextStyle(t.getBodyMedium());
        l = new text.TextStyle(t.getBodySmall());
        m = new text.TextStyle(t.getLabelLarge());
        n = new text.TextStyle(t.getLabelMedium());
        o = new text.TextStyle(t.getLabelSmall());
    }
}
