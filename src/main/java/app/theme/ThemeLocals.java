package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * The one CompositionLocal that carries the app palette. The files read it under many holder and field
 * names (ColorLocals.localColors, VpTheme.LocalColors, ColorsKt.LocalColors...): those holders extend
 * this class, and every name below is the same local.
 */
public class ThemeLocals {
    public static final ProvidableCompositionLocal<AppColors> REAL =
            CompositionLocalKt.staticCompositionLocalOf(() -> AppColors.DEFAULT);

    public static final y0.M0_2 LocalAppColors = new y0.M0_2(REAL);
    public static final y0.M0_2 colors = LocalAppColors;
    public static final y0.M0_2 LocalColors = LocalAppColors;
    public static final y0.M0_2 localColors = LocalAppColors;
    public static final y0.M0_2 LocalWalletColors = LocalAppColors;
    public static final y0.M0_2 local = LocalAppColors;
    public static final y0.M0_2 LocalPalette = LocalAppColors;

    protected ThemeLocals() {}
}
