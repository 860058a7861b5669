package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocal;

/**
 * The one CompositionLocal that carries the app palette. The files read it under several field names;
 * every name below is the same local.
 */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<AppColors> REAL =
            CompositionLocalKt.staticCompositionLocalOf(() -> AppColors.DEFAULT);

    public static final CompositionLocal<AppColors> LocalAppColors = REAL;
    public static final CompositionLocal<AppColors> colors = LocalAppColors;
    public static final CompositionLocal<AppColors> LocalColors = LocalAppColors;
    public static final CompositionLocal<AppColors> localColors = LocalAppColors;
    public static final CompositionLocal<AppColors> LocalWalletColors = LocalAppColors;
    public static final CompositionLocal<AppColors> local = LocalAppColors;
    public static final CompositionLocal<AppColors> LocalPalette = LocalAppColors;

    private ThemeLocals() {}
}
