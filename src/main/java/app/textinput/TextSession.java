package app.textinput;

/** androidx.compose.foundation.text.TextLayoutResultProxy of the field being edited. */
public final class TextSession {
    public TextSession(Object real) {
    }
}
