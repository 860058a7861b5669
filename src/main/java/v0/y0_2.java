package v0;

import androidx.compose.material3.TypographyKt;

/** TypographyKt: LocalTypography, its value seen as v0.x0_2. */
public final class y0_2 {
    private y0_2() {}

    public static final runtime.CompositionLocal a = new runtime.CompositionLocal(TypographyKt.getLocalTypography()) {
        @Override
        public Object wrapValue(Object v) {
            return x0_2.of((androidx.compose.material3.Typography) v);
        }
    };
}
