package ui;

/** androidx.compose.ui.Modifier with its Companion. */
public interface Modifier extends ModifierChain {
    Modifier Companion = K0.l_2.a;
}
