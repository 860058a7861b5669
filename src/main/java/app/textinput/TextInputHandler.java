package app.textinput;

import android.view.KeyEvent;

import java.util.List;

import app.editing.InputState;
import app.textmodel.TextSelection;
import app.textmodel.TextState;
import kotlin.jvm.functions.Function1;

/** androidx.compose.foundation.text.TextFieldKeyInput, the parts its key handling reads. */
public abstract class TextInputHandler {
    /** KeyMapping: the command number of a key event, 0 for none. */
    public interface KeyMap {
        int map(KeyEvent event);
    }

    /** LegacyTextFieldState: its current layout. */
    public interface SessionHost {
        TextSession session();
    }

    public final DeadKeyState deadKeyState = new DeadKeyState();
    public InputState inputState;
    public boolean editable;
    public KeyMap keyMapping;
    public SessionHost sessionHost;
    public TextSelection value;
    public TextState textState;
    public Function1 onValueChange;
    public ImeState imeState;

    /** apply(edit commands). */
    public abstract void applyEdits(List edits);
}
