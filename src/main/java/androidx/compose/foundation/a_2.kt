@file:JvmName("a_2")

package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// BackgroundKt and ClickableKt.

/** background(color, shape). */
@JvmName("b") fun backgroundColor(m: Modifier, color: Long, shape: Shape): Modifier =
    m.background(Color(color.toULong()), shape)

/** clickable(enabled, onClickLabel, onClick) with defaults: mask bit 0 enabled = true, bit 1 no label. */
@JvmName("e") fun clickableDefault(m: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
    m.clickable(enabled = mask and 1 != 0 || enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel) { onClick.invoke() }
