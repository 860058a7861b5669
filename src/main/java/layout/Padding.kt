@file:JvmName("PaddingKt")

package layout

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** padding(paddingValues). */
@JvmName("padding") fun paddingValues(m: Modifier, values: PaddingValues): Modifier = m.padding(values)

/** padding(all). */
@JvmName("padding") fun paddingAll(m: Modifier, all: Float): Modifier = m.padding(all.dp)

/** padding(horizontal, vertical). */
@JvmName("padding") fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float): Modifier =
    m.padding(horizontal.dp, vertical.dp)

/** padding(horizontal, vertical) with defaults: mask bit 0 leaves horizontal, bit 1 vertical at 0.dp. */
@JvmName("padding") fun paddingSymmetric(m: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    paddingSymmetric(m, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

/** padding(start, top, end, bottom) with defaults: mask bits 0..3 leave a side at 0.dp. */
@JvmName("padding") fun paddingSides(m: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
    m.padding(
        if (mask and 1 != 0) 0.dp else start.dp, if (mask and 2 != 0) 0.dp else top.dp,
        if (mask and 4 != 0) 0.dp else end.dp, if (mask and 8 != 0) 0.dp else bottom.dp)
