package ui;

/** androidx.compose.ui.Modifier, as the modifier chains built by the adapters. */
public interface ModifierChain extends androidx.compose.ui.Modifier {
}
