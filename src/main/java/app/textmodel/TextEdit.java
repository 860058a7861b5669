/*
 * Represents a commit-text edit built from text and a new cursor position.
 */
package app.textmodel;

/** CommitTextCommand(text, newCursorPosition). */
public final class TextEdit {
    public TextEdit(String text, int newCursorPosition) {
    }
}
