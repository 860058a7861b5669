/*
 * Exposes Compose's Arrangement.spacedBy to Java callers by converting a plain Float to dp first.
 */
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

object Arrangements {
    /** Arrangement.spacedBy(space). */
    @JvmStatic fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
}
