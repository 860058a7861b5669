@file:JvmName("a_2")

package androidx.compose.foundation

import K0.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

// BackgroundKt and ClickableKt.

/** background(color, shape). */
@JvmName("b") fun backgroundColor(m: Modifier, color: Long, shape: Shape): o_2 =
    o_2.wrap(o_2.unwrap(m).background(Color(color.toULong()), shape))

/** clickable(enabled, onClickLabel, onClick) with defaults: mask bit 0 enabled = true, bit 1 no label. */
@JvmName("e") fun clickableDefault(m: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): o_2 =
    o_2.wrap(o_2.unwrap(m).clickable(enabled = mask and 1 != 0 || enabled,
        onClickLabel = if (mask and 2 != 0) null else onClickLabel) { onClick.invoke() })
