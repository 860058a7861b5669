package app.input;

import android.view.KeyEvent;

/** androidx.compose.ui.input.key.KeyEvent, the native key event it wraps. */
public final class KeyEventHolder {
    public final KeyEvent keyEvent;

    public KeyEventHolder(KeyEvent keyEvent) {
        this.keyEvent = keyEvent;
    }
}
