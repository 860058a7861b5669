package app.transfer.ui;

public final class CardHostKt {
    private CardHostKt() {}

    /** Draws the host's message as a tone card at the bottom until it times out. */
    public static void CardHost(SnackbarState state, androidx.compose.ui.Modifier modifier, androidx.compose.runtime.Composer c, int changed) {
        ToasterKt.CardHostBody(state, modifier, c, 0);
    }
}
