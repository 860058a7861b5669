/*
 * Function reference that picks one of eight handlers by opId, each working on the receiver bound
 * in the base class. Cases 0 to 3 write user text into PairingViewModel or TransferViewModel state
 * with compare-and-set loops. Case 4 queues a pending action on a ViewHost once, case 5 moves
 * Android view focus, and case 6 turns a key event into typed text or an editing command. Case 7
 * passes a Throwable to a JobNode. Each case casts receiver and argument to its own types, so opId
 * must match the bound receiver.
 */
package app.wallet2;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import app.collections.ActionQueue;
import app.commands.KeyCommand;
import kotlinx.coroutines.JobNode;
import app.editing.EditContext;
import app.editing.InputState;
import app.focus.FocusDirection;
import app.focus.FocusUtils;
import app.input.KeyEventHolder;
import app.input.KeyEventUtils;
import app.input.keys.KeyTypes;
import app.textinput.DeadKeyState;
import app.textinput.ImeState;
import app.textinput.TextInputHandler;
import app.textinput.TextSession;
import app.textmodel.TextEdit;
import app.textmodel.TextSelection;
import app.textmodel.TextState;
import app.textrange.TextRangeUtils;
import app.ui.ViewHost;
import kotlin.collections.CollectionsKt;


import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import androidx.compose.ui.graphics.RectHelper_androidKt;

public final class WalletActionHandler extends FunctionReferenceImpl implements Function1 {

    /**
     * Picks the case in invoke; any value outside 0 to 7 does nothing and returns Unit.
     */
    public final int opId;

    public WalletActionHandler(int arity, Object owner, Class declaringClass, String name, String signature, int flags, int opId) {
        super(arity, owner, declaringClass, name, signature, flags);
        // receiver, which every case casts, is the owner passed to the base constructor.
        this.opId = opId;
    }

    @Override
    public final Object invoke(Object o) {
        switch (this.opId) {
            case 0: {
                String query = (String) o;
                Intrinsics.checkNotNullParameter(query, "p0");
                PairingViewModel thiz = (PairingViewModel) receiver;

                MutableStateFlow flow;
                Object value;
                // Writes the query into PairingViewModel state with a compare-and-set retry.
                // Unlike SetPairingCodeJob, this accepts blank text and starts no load.
                do {
                    flow = thiz.state;
                    value = flow.getValue();
                } while (!flow.compareAndSet(value, PairingUiState.copy((PairingUiState) value, query, false, null, null, false, false, 54)));
                return Unit.INSTANCE;
            }
            case 1: {
                String amount = (String) o;
                Intrinsics.checkNotNullParameter(amount, "p0");
                TransferViewModel thiz2 = (TransferViewModel) receiver;

                MutableStateFlow flow2;
                Object oldVal;
                SendUiState old;
                // Masks 507871, 507775 and 507839 in cases 1 to 3 differ in bits 32, 128 and 64.
                // Each case clears the bit of the one text argument it passes: amount at position
                // 6, memo at 8, amount2 at 7. So cases 1 and 3 fill different fields, even though
                // both take an amount. All three also clear bit 16384, the fifteenth argument,
                // which is null.
                do {
                    flow2 = thiz2.uiState;
                    oldVal = flow2.getValue();
                    old = (SendUiState) oldVal;
                } while (!flow2.compareAndSet(oldVal, SendUiState.copy(old, null, null, null, null, false, amount, null, null, false, null, null, false, false, false, null, null, false, false, null, 507871)));
                return Unit.INSTANCE;
            }
            case 2: {
                String memo = (String) o;
                Intrinsics.checkNotNullParameter(memo, "p0");
                TransferViewModel vm2 = (TransferViewModel) receiver;

                MutableStateFlow flow3;
                Object cur2;
                SendUiState ui2;
                do {
                    flow3 = vm2.uiState;
                    cur2 = flow3.getValue();
                    ui2 = (SendUiState) cur2;
                } while (!flow3.compareAndSet(cur2, SendUiState.copy(ui2, null, null, null, null, false, null, null, memo, false, null, null, false, false, false, null, null, false, false, null, 507775)));
                return Unit.INSTANCE;
            }
            case 3: {
                String amount2 = (String) o;
                Intrinsics.checkNotNullParameter(amount2, "p0");
                TransferViewModel vm3 = (TransferViewModel) receiver;

                MutableStateFlow flow4;
                Object cur3;
                SendUiState ui3;
                do {
                    flow4 = vm3.uiState;
                    cur3 = flow4.getValue();
                    ui3 = (SendUiState) cur3;
                } while (!flow4.compareAndSet(cur3, SendUiState.copy(ui3, null, null, null, null, false, null, amount2, null, false, null, null, false, false, false, null, null, false, false, null, 507839)));

                return Unit.INSTANCE;
            }
            case 4: {
                Function0 action = (Function0) o;
                ActionQueue actionQueue = ((ViewHost) receiver).pendingActions;
                // An action already in the queue is not added again, so offering it twice leaves
                // one entry.
                if (!actionQueue.contains(action)) {
                    actionQueue.add(action);
                }
                return Unit.INSTANCE;
            }
            case 5: {
                int intValue = ((FocusDirection) o).value;
                ViewHost viewHost = (ViewHost) receiver;
                boolean act = false;
                // Directions 7 and 8 skip the search entirely, and the case returns false for
                // them.
                if (!FocusDirection.isSame(intValue, 7) && !FocusDirection.isSame(intValue, 8)) {
                    Number num = FocusUtils.toViewDirection(intValue);
                    // A direction that FocusUtils cannot map to a view direction throws instead of
                    // returning false.
                    if (num == null) {
                        throw new IllegalStateException("Invalid focus direction");
                    }

                    int viewDirection = num.intValue();
                    androidx.compose.ui.geometry.Rect rect = viewHost.currentFocusRect();
                    Rect rect2;
                    if (rect != null) {
                        rect2 = RectHelper_androidKt.toAndroidRect(rect);
                    } else {
                        rect2 = null;
                    }
                    FocusFinder finder = FocusFinder.getInstance();
                    // With a known focus rectangle, the search starts from that rectangle; without
                    // one, it starts from the view that findFocus reports.
                    View found = rect2 == null ? finder.findNextFocus(viewHost, viewHost.findFocus(), viewDirection) : finder.findNextFocusFromRect(viewHost, rect2, viewDirection);
                    if (found != null) {
                        // The result is whatever requestFocus reports. If no view is found, the
                        // result stays false.
                        act = FocusUtils.requestFocus(found, viewDirection, rect2);
                    }
                }
                return act;
            }
            case 6: {
                KeyEvent keyEvent = ((KeyEventHolder) o).keyEvent;
                TextInputHandler thiz6 = (TextInputHandler) receiver;
                int action2 = keyEvent.getAction();
                boolean consumed = true;
                TextEdit textEdit;
                // Only key-down events (action 0) whose Unicode char is not an ISO control
                // character can produce typed text. Everything else goes to the command check
                // below.
                if (action2 == 0 && !Character.isISOControl(keyEvent.getUnicodeChar())) {
                    DeadKeyState deadKeyState = thiz6.deadKeyState;
                    int unicodeChar = keyEvent.getUnicodeChar();
                    Integer result;
                    // The top bit is KeyCharacterMap.COMBINING_ACCENT, and masking with 0x7fffffff
                    // leaves the accent itself; this key produces no text.
                    if ((0x80000000 & unicodeChar) != 0) {
                        // a dead key: remember it for the next character
                        deadKeyState.pending = unicodeChar & 0x7fffffff;
                        result = null;
                    } else {
                        Integer pending = deadKeyState.pending;
                        if (pending != null) {
                            deadKeyState.pending = null;
                            // The stored accent is cleared first, so it applies to one character
                            // only. If getDeadChar returns 0, the two do not combine and the plain
                            // character is typed, dropping the accent.
                            int deadChar = KeyCharacterMap.getDeadChar(pending, unicodeChar);
                            result = deadChar;
                            if (deadChar == 0) {
                                result = null;
                            }
                            if (result == null) {
                                result = unicodeChar;
                            }
                        } else {
                            result = unicodeChar;
                        }
                    }
                    if (result != null) {
                        int codePoint = result;
                        // appendCodePoint writes two chars for code points above 0xFFFF, so the
                        // edit holds the whole character.
                        String s = new StringBuilder().appendCodePoint(codePoint).toString();
                        textEdit = new TextEdit(s, 1);
                    } else {
                        textEdit = null;
                    }
                } else {
                    textEdit = null;
                }
                InputState inputState = thiz6.inputState;
                boolean editable = thiz6.editable;
                boolean keyEventResult7 = false;
                if (textEdit != null) {
                    // On a non-editable field, typed text is reported as not consumed, so the
                    // event is left for other handlers.
                    if (editable) {
                        thiz6.applyEdits(CollectionsKt.listOf(textEdit));
                        inputState.pendingEdit = null;
                    } else {
                        consumed = false;
                    }
                    keyEventResult7 = consumed;
                } else if (KeyTypes.matches(KeyEventUtils.typeOf(keyEvent), 2)) {
                    int command = thiz6.keyMapping.map(keyEvent);
                    if (command != 0) {
                        // commands that change the text need an editable field
                        int replacement = 1;
                        // Commands 1 to 17 and 26 to 43 run even on a read-only field. Commands 18
                        // to 25 and 44 to 48 run only when editable. Any other command number
                        // throws.
                        switch (command) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                            case 30:
                            case 31:
                            case 32:
                            case 33:
                            case 34:
                            case 35:
                            case 36:
                            case 37:
                            case 38:
                            case 39:
                            case 40:
                            case 41:
                            case 42:
                            case 43:
                                replacement = 0;
                                break;
                            case 18:
                            case 19:
                            case 20:
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 44:
                            case 45:
                            case 46:
                            case 47:
                            case 48:
                                break;
                            default:
                                throw null;
                        }
                        if (replacement == 0 || editable) {
                            Ref.BooleanRef retVal = new Ref.BooleanRef();
                            // Starts true; the command may set it false, and that value becomes
                            // this event's result.
                            retVal.element = true;

                            KeyCommand keyCommand = new KeyCommand(command, thiz6, retVal);
                            TextSession textSession = thiz6.sessionHost.session();
                            TextSelection textSelection = thiz6.value;
                            TextState textState = thiz6.textState;

                            EditContext editCommandInBlock = new EditContext(textSelection, textState, textSession, inputState);
                            // The command edits the EditContext copy, not the stored value.
                            // Changes reach the field only through onValueChange below.
                            keyCommand.invoke(editCommandInBlock);
                            // onValueChange fires only when the selection or the text differs, so
                            // a command that changes neither sends no update.
                            if (!TextRangeUtils.isSame(editCommandInBlock.selection, textSelection.selection) || !Intrinsics.areEqual(editCommandInBlock.text, textSelection.text)) {
                                long selection = editCommandInBlock.selection;
                                TextSelection updated = TextSelection.copy(textSelection, editCommandInBlock.text, selection, 4);
                                thiz6.onValueChange.invoke(updated);
                            }

                            ImeState imeState = thiz6.imeState;
                            if (imeState != null) {
                                // Set after every command that runs, even one that changed
                                // nothing.
                                imeState.changed = true;
                            }

                            keyEventResult7 = retVal.element;
                        }
                    }
                }
                return keyEventResult7;
            }
            case 7: {
                // Passes the throwable on to the JobNode receiver, then returns Unit.
                Throwable throwable = (Throwable) o;
                ((JobNode) receiver).invoke(throwable);
                return Unit.INSTANCE;
            }
            default:
                return Unit.INSTANCE;
        }
    }
}
