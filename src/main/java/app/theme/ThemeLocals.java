package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** The one CompositionLocal that carries the app palette. */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<AppColors> LocalAppColors =
            CompositionLocalKt.staticCompositionLocalOf(() -> AppColors.DEFAULT);

    private ThemeLocals() {}
}
