@file:JvmName("ClickableKt")

package foundation

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/** clickable(enabled, onClickLabel, onClick) with defaults: mask bit 0 enabled = true, bit 1 no label. */
@JvmName("clickable") fun clickableDefault(m: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
    m.clickable(enabled = mask and 1 != 0 || enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel) { onClick.invoke() }
