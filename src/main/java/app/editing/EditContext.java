package app.editing;

import app.textinput.TextSession;
import app.textmodel.TextSelection;
import app.textmodel.TextState;

/** TextFieldPreparedSelection: the text and selection a key command works on. */
public final class EditContext {
    public final TextSelection value;
    public final TextState textState;
    public final TextSession session;
    public final InputState state;
    public String text;
    public long selection;

    public EditContext(TextSelection value, TextState textState, TextSession session, InputState state) {
        this.value = value;
        this.textState = textState;
        this.session = session;
        this.state = state;
        this.text = value.text;
        this.selection = value.selection;
    }
}
