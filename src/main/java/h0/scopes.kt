package h0

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

/** The Row measure policy. */
class O_2(real: MeasurePolicy) : layout.RowMeasurePolicy(real)

/** The Column measure policy. */
class t_2(real: MeasurePolicy) : layout.ColumnMeasurePolicy(real)

/** ColumnScope handed to Column and card content. */
class u_2(@JvmField val real: ColumnScope) : ColumnScope by real {
    override fun equals(other: Any?) = other is u_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

/** The padding values Scaffold hands to its content. */
class I_2(@JvmField val real: androidx.compose.foundation.layout.PaddingValues) : PaddingValues,
    androidx.compose.foundation.layout.PaddingValues by real {
    override fun equals(other: Any?) = other is I_2 && other.real == real
    override fun hashCode() = real.hashCode()
}

/** Arrangement.spacedBy(space). */
class g_2(@JvmField val real: Arrangement.HorizontalOrVertical) : Arrangement.HorizontalOrVertical by real {
    override fun equals(other: Any?) = other is g_2 && other.real == real
    override fun hashCode() = real.hashCode()

    companion object {
        @JvmStatic fun of(space: Float) = g_2(Arrangement.spacedBy(space.dp))
    }
}
