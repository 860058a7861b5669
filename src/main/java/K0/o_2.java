package K0;

import androidx.compose.ui.Modifier;

/** androidx.compose.ui.Modifier as the project code names it: a Modifier that hands back the real one. */
public interface o_2 extends ui.ModifierChain {
    Modifier real();

    static o_2 wrap(Modifier m) {
        return m instanceof o_2 ? (o_2) m : new ModifierRef(m);
    }

    static Modifier unwrap(Modifier m) {
        return m instanceof o_2 ? ((o_2) m).real() : m;
    }
}
