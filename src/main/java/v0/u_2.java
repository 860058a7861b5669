package v0;

import androidx.compose.material3.ColorSchemeKt;

/** ColorSchemeKt: LocalColorScheme, its value seen as v0.s_2. */
public final class u_2 {
    private u_2() {}

    public static final runtime.CompositionLocal a = new runtime.CompositionLocal(ColorSchemeKt.getLocalColorScheme()) {
        @Override
        public Object wrapValue(Object v) {
            return new s_2((androidx.compose.material3.ColorScheme) v);
        }
    };
}
