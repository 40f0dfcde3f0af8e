/*
 * Measures a single child with its maximum width widened by twice the padding, then lays it out at
 * the child's own measured size.
 */
package app.hood.ui

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp

class PaddedLayoutMeasure(val padding: Dp) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(scope: MeasureScope, measurable: Measurable, constraints: Constraints): MeasureResult {
        val maxWidth = constraints.maxWidth
        // Let the child grow by the padding on both sides.
        val widenedMaxWidth = if (constraints.hasBoundedWidth) with(scope) { padding.roundToPx() } * 2 + maxWidth else maxWidth
        // For example, padding that rounds to 16 px on a maximum width of 300 gives 332. An
        // unbounded width is passed through unchanged.
        val placeable = measurable.measure(constraints.copy(maxWidth = widenedMaxWidth))
        return scope.layout(placeable.width, placeable.height, emptyMap(), PlacementLambda(placeable, 0))
    }
}
