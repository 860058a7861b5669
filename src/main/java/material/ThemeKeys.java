package material;

import androidx.compose.material3.TypographyKt;
import runtime.CompositionLocal;

/** TypographyKt: LocalTypography, its value seen as material.ThemeValues. */
public final class ThemeKeys {
    private ThemeKeys() {}

    public static final CompositionLocal TEXT_STYLE = new CompositionLocal(TypographyKt.getLocalTypography()) {
        @Override
        public Object wrapValue(Object value) {
            return ThemeValues.of((androidx.compose.material3.Typography) value);
        }
    };
}
