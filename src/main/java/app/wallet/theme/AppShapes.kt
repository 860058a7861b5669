package app.wallet.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The app's card shape. */
object AppShapes {
    @JvmField val medium = m0.d_2(RoundedCornerShape(12.dp))
}
