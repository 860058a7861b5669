/*
 * Reads the Compose key-event type of an Android KeyEvent and returns it as a small int code.
 */
package app.input

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/** KeyEvent_androidKt. */
object KeyEventUtils {
    /** KeyEvent.type as KeyEventType's value: 0 Unknown, 1 KeyUp, 2 KeyDown. */
    @JvmStatic fun typeOf(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        // KeyDown gives 2 and KeyUp gives 1. Any other type, including Unknown, gives 0.
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
}
