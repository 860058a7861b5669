package app.graphics

import androidx.compose.ui.graphics.Color

/** Color values as longs, for Java callers. */
object StandardColors {
    @JvmField val BLACK: Long = Color.Black.value.toLong()

    @JvmField val WHITE: Long = Color.White.value.toLong()

    /** color.copy(alpha = alpha). */
    @JvmStatic fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
