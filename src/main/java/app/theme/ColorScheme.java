/*
 * Holds a single instance of material colour values, each a packed colour long from ColorKt.Color,
 * which WalletTheme passes as ColorScheme.DEFAULT to ThemedContent. Several values repeat those in
 * AppColors, so editing one class leaves the other unchanged.
 */
package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/** The material colours the app theme hands to MaterialTheme (ThemedContent's theme branch reads them). */
public final class ColorScheme {
    /**
     * This is the only instance; the private constructor stops callers from building another.
     */
    public static final ColorScheme DEFAULT = new ColorScheme();

    public final long primary = ColorKt.Color(0xFF7EA2FF);
    public final long onPrimary = ColorKt.Color(0xFF0B1020);
    public final long secondary = ColorKt.Color(0xFF2A3550);
    public final long onSecondary = ColorKt.Color(0xFFE3E8F4);
    public final long tertiary = ColorKt.Color(0xFF4ADE80);
    public final long onTertiary = ColorKt.Color(0xFF04210F);
    public final long background = ColorKt.Color(0xFF0E121A);
    public final long onBackground = ColorKt.Color(0xFFF4F6FA);
    public final long surface = ColorKt.Color(0xFF161C27);
    public final long surfaceVariant = ColorKt.Color(0xFF1D2431);
    public final long onSurfaceVariant = ColorKt.Color(0xFFB7C0CD);
    public final long outline = ColorKt.Color(0xFF3A4457);
    public final long scrim = ColorKt.Color(0xFF000000);
    /**
     * Holds the same value as surface.
     */
    public final long inverseOnSurface = ColorKt.Color(0xFF161C27);
    public final long error = ColorKt.Color(0xFFF87171);

    private ColorScheme() {}
}
