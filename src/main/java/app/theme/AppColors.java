package app.theme;

import androidx.compose.ui.graphics.ColorKt;

/**
 * The app's one colour palette (dark), read from the theme's CompositionLocal. The files read it under
 * several class names (app.wallet.theme.AppColors, WalletColors, ColorPalette, Colors, Palette); each of those extends this one,
 * and the theme provides an instance of the last of them, so every cast holds.
 */
public class AppColors {
    public static final AppColors DEFAULT = new Palette();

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
    public final long primaryText = textPrimary;
    public final long secondaryText = textSecondary;
    public final long mutedText = textMuted;
    public final long muted = textMuted;
    public final long hintText = textMuted;
    public final long headerText = textPrimary;
    public final long titleColor = textPrimary;
    public final long bodyColor = textSecondary;
    public final long onSurface = textPrimary;

    protected AppColors() {}
}
