package app.theme;

/** The app fonts, AppFonts, under the name these files read. */
public final class WalletFonts extends AppFonts {
    private WalletFonts() {}
}
