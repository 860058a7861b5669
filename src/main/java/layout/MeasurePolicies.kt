package layout

import androidx.compose.ui.layout.MeasurePolicy as RealMeasurePolicy

/** The Column measure policy (ColumnKt.columnMeasurePolicy). */
open class ColumnMeasurePolicy(real: RealMeasurePolicy) : h1.MeasurePolicy(real)

/** The Row measure policy (RowKt.rowMeasurePolicy). */
open class RowMeasurePolicy(real: RealMeasurePolicy) : h1.MeasurePolicy(real)
