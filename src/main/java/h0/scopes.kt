package h0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** The Row measure policy. */
class O_2(real: MeasurePolicy) : layout.RowMeasurePolicy(real)

/** The Column measure policy. */
class t_2(real: MeasurePolicy) : layout.ColumnMeasurePolicy(real)

/** Arrangement.spacedBy(space). */
class g_2(@JvmField val real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real {
    override fun equals(other: Any?) = other is g_2 && other.real == real
    override fun hashCode() = real.hashCode()

    companion object {
        @JvmStatic fun of(space: Float) = g_2(Arrangement.spacedBy(space.dp))
    }
}
