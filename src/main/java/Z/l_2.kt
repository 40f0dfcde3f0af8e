/*
 * Measures every child with the incoming constraints, sizes the layout to the widest and the
 * tallest child, and places each child by the alignment held in the shared q_2 scope, so the
 * contents stack over each other.
 */
package Z

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

/** Lays the contents of an AnimatedContent over each other: as large as the largest, each placed by the [scope]'s alignment. */
class l_2(private val scope: q_2) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        val placeables = measurables.map { it.measure(constraints) }
        // Width and height are taken separately, so a 100x20 child and a 40x80 child give a 100x80
        // layout, and no children give 0x0.
        val width = placeables.maxOfOrNull { it.width } ?: 0
        val height = placeables.maxOfOrNull { it.height } ?: 0
        return layout(width, height) {
            placeables.forEach { placeable ->
                val offset = (scope.b ?: Alignment.TopStart).align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection)
                placeable.place(offset)
            }
        }
    }
}
