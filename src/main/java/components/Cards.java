package components;

/** The app's card (app.wallet.util.ScreenHelpers.VpCard). */
public final class Cards {
    private Cards() {}

    public static void VpCard(androidx.compose.ui.Modifier modifier, kotlin.jvm.functions.Function3 content, androidx.compose.runtime.Composer c, int changed) {
        app.components.SharedComponentsKt.VpCard(modifier, content, c, 0);
    }
}
