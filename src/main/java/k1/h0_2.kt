package k1

import androidx.compose.ui.platform.ClipboardManager

/** The ClipboardManager of LocalClipboardManager. */
class h0_2(@JvmField val real: ClipboardManager) : ClipboardManager by real {
    override fun equals(other: Any?) = other is h0_2 && other.real == real
    override fun hashCode() = real.hashCode()

    companion object {
        private var last: h0_2? = null

        /** The one wrapper of a clipboard manager, so that changedInstance sees the same object again. */
        @JvmStatic fun of(real: ClipboardManager): h0_2 = last?.takeIf { it.real === real } ?: h0_2(real).also { last = it }
    }
}
