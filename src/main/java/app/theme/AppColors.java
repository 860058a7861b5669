/*
 * Holds a single shared dark palette whose fields are packed colour longs built by ColorKt.Color.
 * ThemeLocals uses this DEFAULT instance as its fallback, and WalletTheme provides it.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/** The app's one colour palette (dark), read from the theme's CompositionLocal. */
public final class AppColors {
    /**
     * This is the only instance, because the constructor is private; its surfaceVariant value
     * matches ColorScheme's.
     */
    public static final AppColors DEFAULT = new AppColors();

    public final long textPrimary = ColorKt.Color(0xFFF4F6FA);
    public final long textSecondary = ColorKt.Color(0xFFB7C0CD);
    public final long textMuted = ColorKt.Color(0xFF8D97A6);
    public final long textTertiary = ColorKt.Color(0xFF6E7888);
    public final long textEmphasis = ColorKt.Color(0xFFFFFFFF);
    public final long accent = ColorKt.Color(0xFF7EA2FF);
    public final long money = ColorKt.Color(0xFF4ADE80);
    public final long dangerSoft = ColorKt.Color(0xFFF87171);
    public final long warningText = ColorKt.Color(0xFFFBBF24);
    public final long surfaceVariant = ColorKt.Color(0xFF1D2431);

    private AppColors() {}
}
