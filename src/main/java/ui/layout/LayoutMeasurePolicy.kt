package ui.layout

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import care.scheduler.Alignment

/** The arrangements of the layouts. */
object Arrangements {
    /** The arrangement a layout takes when none is given. */
    val Default: Arrangement = Arrangement
}

/**
 * The measure policy of a box layout: each child is measured with the layout's constraints
 * loosened, the layout takes the size of its largest child (within the constraints), and each
 * child is placed by [alignment]. [arrangement] is the layout's arrangement.
 */
class LayoutMeasurePolicy(
    val arrangement: Arrangement,
    val alignment: Alignment,
) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(loose) }
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0).coerceAtMost(constraints.maxWidth)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0).coerceAtMost(constraints.maxHeight)
        return layout(width, height) {
            placeables.forEach { placeable ->
                val position = alignment.align(
                    IntSize(placeable.width, placeable.height),
                    IntSize(width, height),
                    layoutDirection,
                )
                placeable.place(position)
            }
        }
    }
}
