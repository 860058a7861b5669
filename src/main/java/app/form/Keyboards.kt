/*
 * Builds KeyboardOptions for Java callers from an integer keyboard-type code. When the mask has
 * bit 4 set, the code is ignored and KeyboardOptions.Default is returned.
 */
@file:JvmName("Keyboards")

package app.form

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.KeyboardType

/** KeyboardOptions(keyboardType = ...), the other options at their defaults (mask bit 2 clear = keyboardType given). */
fun keyboardOptions(keyboardType: Int, mask: Int): KeyboardOptions =
    if (mask and 4 != 0) KeyboardOptions.Default
    else KeyboardOptions(keyboardType = when (keyboardType) {
        // Codes 1 to 9 follow the order below, and 0 or any other code gives Unspecified. Example:
        // (3, 0) gives a Number keyboard.
        1 -> KeyboardType.Text
        2 -> KeyboardType.Ascii
        3 -> KeyboardType.Number
        4 -> KeyboardType.Phone
        5 -> KeyboardType.Uri
        6 -> KeyboardType.Email
        7 -> KeyboardType.Password
        8 -> KeyboardType.NumberPassword
        9 -> KeyboardType.Decimal
        else -> KeyboardType.Unspecified
    })
