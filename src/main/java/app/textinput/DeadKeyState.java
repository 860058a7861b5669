package app.textinput;

/** androidx.compose.foundation.text.DeadKeyCombiner: the dead key waiting for the next character. */
public final class DeadKeyState {
    public Integer pending;
}
