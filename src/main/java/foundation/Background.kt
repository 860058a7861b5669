@file:JvmName("BackgroundKt")

package foundation

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** background(color, shape). */
@JvmName("background") fun backgroundColor(m: Modifier, color: Long, shape: Shape): Modifier =
    m.background(Color(color.toULong()), shape)
