package ui;

import androidx.compose.runtime.Composer;

/** ComposedModifierKt.materializeModifier. */
public final class ModifierResolver {
    private ModifierResolver() {}

    public static ModifierChain resolve(androidx.compose.ui.Modifier m, Composer c) {
        return K0.a_2.d(m, c);
    }
}
