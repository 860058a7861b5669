/*
 * One shared 12dp rounded-corner shape, exposed to Java as a static field through JvmField.
 */
package app.wallet.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The app's card shape. */
object AppShapes {
    @JvmField val medium: Shape = RoundedCornerShape(12.dp)
}
