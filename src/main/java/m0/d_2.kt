package m0

import androidx.compose.ui.graphics.Shape

/** A Shape (RoundedCornerShape) of the app theme. */
class d_2(@JvmField val real: Shape) : Shape by real {
    override fun equals(other: Any?) = other is d_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
