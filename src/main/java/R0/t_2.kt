@file:JvmName("t_2")

package R0

import androidx.compose.ui.graphics.Color

// Color and its Companion values.

@JvmField val b: Long = Color.Black.value.toLong()

@JvmField val c: Long = Color.White.value.toLong()

/** color.copy(alpha = alpha). */
@JvmName("b") fun copyAlpha(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
