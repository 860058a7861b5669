package text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily

object TextStyles {
    /** TextStyle.copy(...) with defaults: of its arguments only fontFamily (mask bit 5 clear) is ever given. */
    @JvmStatic fun copy(style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontFamily: FontFamily?,
                        letterSpacing: Long, lineHeight: Long, textAlign: Any?, textDirection: Any?, mask: Int): TextStyle =
        if (mask and 32 == 0) style.copy(fontFamily = fontFamily) else style
}
