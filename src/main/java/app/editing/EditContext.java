package app.editing;

import app.textinput.TextSession;
import app.textmodel.TextSelection;
import app.textmodel.TextState;

/** TextFieldPreparedSelection: the text and selection a key command works on. */
public final class EditContext {
    public String text;
    public long selection;

    public EditContext(TextSelection value, TextState textState, TextSession session, InputState state) {
        this.text = value.text;
        this.selection = value.selection;
    }
}
