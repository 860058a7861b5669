package material;

import androidx.compose.material3.TypographyKt;
import runtime.CompositionLocal;

/** TypographyKt: LocalTypography, its value seen as material.Typography. */
public final class TypographyLocals {
    private TypographyLocals() {}

    public static final CompositionLocal LocalTypography = new CompositionLocal(TypographyKt.getLocalTypography()) {
        @Override
        public Object wrapValue(Object value) {
            return Typography.of((androidx.compose.material3.Typography) value);
        }
    };
}
