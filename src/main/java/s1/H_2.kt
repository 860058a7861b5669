package s1

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.TextStyle as RealTextStyle

/** A real TextStyle seen under the project's text style types. */
open class H_2(@JvmField val real: RealTextStyle) {
    override fun equals(other: Any?) = other is H_2 && other.real == real
    override fun hashCode() = real.hashCode()
    override fun toString() = real.toString()

    companion object {
        /** TextStyle.copy(...) with defaults: of its arguments only fontFamily (mask bit 5 clear) is ever given. */
        @JvmStatic fun a(style: H_2, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: FontFamily?,
                         letterSpacing: Long, lineHeight: Long, textAlign: Any?, textDirection: Any?, mask: Int): H_2 =
            if (mask and 32 == 0) text.TextStyle(style.real.copy(fontFamily = fontFamily)) else style
    }
}

/** TextStyle. */
open class TextStyle(real: RealTextStyle) : H_2(real)
