package X0

import androidx.compose.ui.graphics.vector.ImageVector

/** ImageVector. */
class f_2(@JvmField val real: ImageVector)
