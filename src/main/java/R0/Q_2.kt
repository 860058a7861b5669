package R0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

/** SolidColor(color). */
class Q_2(color: Long) {
    @JvmField val real = SolidColor(Color(color.toULong()))
}
