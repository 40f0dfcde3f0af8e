package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** The measure policy of a column, in the compiled form the hand-built nodes call (app.cooking.ui.AdvancedCardComposable). */
object ColumnMeasurePolicies {
    @JvmStatic
    fun of(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        adapters.ComposeBridge.columnMeasurePolicy(arrangement, alignment, composer, changed)
}
