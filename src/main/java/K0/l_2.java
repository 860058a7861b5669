package K0;

import androidx.compose.ui.Modifier;

/** Modifier.Companion, the empty modifier every chain starts from. */
public final class l_2 extends ModifierRef implements ui.Modifier {
    public static final l_2 a = new l_2();

    private l_2() {
        super(Modifier.Companion);
    }
}
