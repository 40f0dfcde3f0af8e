/*
 * Measures every child with the parent's constraints and writes the second child's width into the
 * shared itemWidth state. It sizes the layout to that stored width by the sum of all child
 * heights. Placement is handed to StateReducer, with a code chosen by kind.
 */
package wheelpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import app.reducers.StateReducer

class SpacedRowMeasurePolicy(
    val kind: Int,
    val itemWidth: MutableState<Dp>
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        when (kind) {
            0 -> {
                val placeables = measurables.map { it.measure(constraints) }
                // Keeps the previous width when there is no second item.
                val secondItem = placeables
                    .drop(1)
                    .firstOrNull()
                if (secondItem != null) {
                    itemWidth.value = secondItem.width.toDp()
                }

                // Width is read back from the state, so with a single child it keeps whatever
                // width was stored before; toInt truncates, so 80.6 px gives 80.
                return layout(
                    itemWidth.value.toPx().toInt(),
                    placeables.sumOf { it.height },
                    emptyMap(),
                    StateReducer(14, placeables)
                )
            }
            else -> {
                val placeables = measurables.map { it.measure(constraints) }
                // Unlike kind 0, this needs at least two children; first() throws
                // NoSuchElementException otherwise.
                val secondItem = placeables
                    .drop(1)
                    .first()
                itemWidth.value = secondItem.width.toDp()

                return layout(
                    itemWidth.value.toPx().toInt(),
                    placeables.sumOf { it.height },
                    emptyMap(),
                    StateReducer(15, placeables)
                )
            }
        }
    }
}
