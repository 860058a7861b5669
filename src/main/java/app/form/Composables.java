/*
 * Java entry point for the shared LabeledTextField that applies a Compose-style defaults bit mask
 * before forwarding.
 */
package app.form;

import androidx.compose.foundation.text.KeyboardOptions;

public final class Composables {
    private Composables() {}

    /** A single-line outlined text field; defaults bits 8, 16, 32, 64: modifier, placeholder, readOnly, keyboard. */
    public static void LabeledTextField(String value, kotlin.jvm.functions.Function1 onChange, String label, androidx.compose.ui.Modifier modifier, String placeholder,
                                        boolean readOnly, KeyboardOptions keyboard, androidx.compose.runtime.Composer c, int changed, int defaults) {
        // Each set bit throws away its argument. Bit 8 drops the modifier, 16 the placeholder and
        // 64 the keyboard, and 32 forces readOnly to false. Example: defaults 40 (8 plus 32)
        // passes no modifier and a readOnly of false. The changed value is replaced with 0.
        app.components.SharedComponentsKt.LabeledTextField(value, onChange, label, (defaults & 8) != 0 ? null : modifier, (defaults & 16) != 0 ? null : placeholder,
                (defaults & 32) == 0 && readOnly, (defaults & 64) != 0 || keyboard == null ? null : keyboard, c, 0);
    }
}
