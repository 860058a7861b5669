package h1

import androidx.compose.ui.layout.MeasurePolicy as RealMeasurePolicy

/** A real MeasurePolicy seen under the project's policy types; measuring goes to the real one. */
open class MeasurePolicy(@JvmField val real: RealMeasurePolicy) : RealMeasurePolicy by real {
    override fun equals(other: Any?) = other is MeasurePolicy && other.real == real
    override fun hashCode() = real.hashCode()
}

/** The Box measure policy. */
class F_2(real: RealMeasurePolicy) : MeasurePolicy(real)
