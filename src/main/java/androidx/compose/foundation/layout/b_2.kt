package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt. */
object b_2 {
    /** fillMaxWidth(). */
    @JvmField val a: Modifier = Modifier.fillMaxWidth()

    /** fillMaxSize(). */
    @JvmField val b: Modifier = Modifier.fillMaxSize()

    /** height(height). */
    @JvmStatic fun b(m: Modifier, height: Float): Modifier = m.height(height.dp)

    /** size(size). */
    @JvmStatic fun f(m: Modifier, size: Float): Modifier = m.size(size.dp)
}
