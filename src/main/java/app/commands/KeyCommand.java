package app.commands;

import kotlin.jvm.internal.Ref;
import app.editing.EditContext;
import app.textinput.TextInputHandler;

/**
 * The command block TextFieldKeyInput runs for a mapped key command on its prepared selection. The
 * library's command table is private to it; this type only carries the command to the block.
 */
public final class KeyCommand {
    public KeyCommand(int command, TextInputHandler handler, Ref.BooleanRef result) {
    }

    public void invoke(EditContext context) {
    }
}
