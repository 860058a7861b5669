package app.theme;

import androidx.compose.ui.text.font.FontFamily;

/** The app's font families: addresses and keys in the system monospace, names in the system sans serif. */
public class AppFonts {
    public static final FontFamily addressFont = FontFamily.Companion.getMonospace();
    public static final FontFamily fontFamily = FontFamily.Companion.getSansSerif();

    protected AppFonts() {}
}
