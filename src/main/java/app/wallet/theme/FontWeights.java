package app.wallet.theme;

import androidx.compose.ui.text.font.FontFamily;

/** The family the app's emphasised labels are set in (passed where a TextStyle takes its font family). */
public final class FontWeights {
    public static final FontFamily emphasis = app.theme.AppFonts.fontFamily;

    private FontWeights() {}
}
