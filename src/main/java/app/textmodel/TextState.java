/*
 * A final class whose only constructor takes an OffsetMapping argument.
 */
package app.textmodel;

import androidx.compose.ui.text.input.OffsetMapping;

/** OffsetMapping. */
public final class TextState {
    public TextState(OffsetMapping real) {
    }
}
