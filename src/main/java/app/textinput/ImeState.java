package app.textinput;

/** androidx.compose.foundation.text.UndoManager: set to take the next snapshot. */
public final class ImeState {
    public boolean changed;
}
