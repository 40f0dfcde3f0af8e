package ui.layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Adapter, not library code: a column's measure policy in compiled form (ColumnKt.columnMeasurePolicy). */
object ColumnLayout {
    @JvmStatic
    fun measurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        alignment: Alignment.Horizontal,
        composer: Composer,
        changed: Int,
    ): MeasurePolicy = adapters.ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
