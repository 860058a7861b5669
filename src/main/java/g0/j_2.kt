package g0

import androidx.compose.foundation.interaction.MutableInteractionSource

/** MutableInteractionSource(). */
class j_2 : MutableInteractionSource by MutableInteractionSource()
