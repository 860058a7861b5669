package app.textmodel;

import androidx.compose.ui.text.input.OffsetMapping;

/** OffsetMapping. */
public final class TextState {
    public final OffsetMapping real;

    public TextState(OffsetMapping real) {
        this.real = real;
    }
}
