package app.textmodel;

import androidx.compose.ui.text.input.CommitTextCommand;

/** CommitTextCommand(text, newCursorPosition). */
public final class TextEdit {
    public final CommitTextCommand real;

    public TextEdit(String text, int newCursorPosition) {
        this.real = new CommitTextCommand(text, newCursorPosition);
    }
}
