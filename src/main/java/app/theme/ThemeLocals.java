package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The one CompositionLocal that carries the app palette. The files read it under several field names;
 * every name below is the same local.
 */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<AppColors> REAL =
            CompositionLocalKt.staticCompositionLocalOf(() -> AppColors.DEFAULT);

    public static final runtime.CompositionLocal LocalAppColors = new runtime.CompositionLocal(REAL);
    public static final runtime.CompositionLocal colors = LocalAppColors;
    public static final runtime.CompositionLocal LocalColors = LocalAppColors;
    public static final runtime.CompositionLocal localColors = LocalAppColors;
    public static final runtime.CompositionLocal LocalWalletColors = LocalAppColors;
    public static final runtime.CompositionLocal local = LocalAppColors;
    public static final runtime.CompositionLocal LocalPalette = LocalAppColors;

    private ThemeLocals() {}
}
