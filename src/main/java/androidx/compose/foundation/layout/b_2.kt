package androidx.compose.foundation.layout

import K0.o_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** SizeKt. */
object b_2 {
    /** The fillMaxWidth()/fillMaxSize() modifiers, under a public name (the library's FillElement is private). */
    class FillElement internal constructor(real: Modifier) : K0.ModifierRef(real)

    /** fillMaxWidth(). */
    @JvmField val a = FillElement(Modifier.fillMaxWidth())

    /** fillMaxSize(). */
    @JvmField val b = FillElement(Modifier.fillMaxSize())

    /** height(height). */
    @JvmStatic fun b(m: Modifier, height: Float): o_2 = o_2.wrap(o_2.unwrap(m).height(height.dp))

    /** size(size). */
    @JvmStatic fun f(m: Modifier, size: Float): o_2 = o_2.wrap(o_2.unwrap(m).size(size.dp))
}
