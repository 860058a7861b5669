package app.textmodel

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/** TextFieldValue: its text and its selection packed as TextRange packs it (start in the high 32 bits). */
class TextSelection(@JvmField val real: TextFieldValue) {
    @JvmField val text: String = real.text
    @JvmField val selection: Long = (real.selection.start.toLong() shl 32) or (real.selection.end.toLong() and 0xffffffffL)

    companion object {
        /** TextFieldValue.copy(text, selection, composition) with defaults: mask bit 0 keeps the text, bit 1 the selection. */
        @JvmStatic fun copy(value: TextSelection, text: String?, selection: Long, mask: Int): TextSelection =
            TextSelection(value.real.copy(
                text = if (mask and 1 != 0 || text == null) value.text else text,
                selection = if (mask and 2 != 0) value.real.selection
                            else TextRange((selection shr 32).toInt(), selection.toInt())))
    }
}
