package components;

/** The recovery phrase grid's numbered word chip. */
public final class LazyKt {
    private LazyKt() {}

    public static void LabelChip(int number, int changed, androidx.compose.ui.Modifier modifier, String word, androidx.compose.runtime.Composer c) {
        app.components.SharedComponentsKt.LabelChip(number, modifier, word, c, 0);
    }
}
