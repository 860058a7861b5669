package k1

import androidx.compose.ui.platform.ClipboardManager

/** The ClipboardManager of LocalClipboardManager. */
class h0_2(@JvmField val real: ClipboardManager) : ClipboardManager by real {
    override fun equals(other: Any?) = other is h0_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
