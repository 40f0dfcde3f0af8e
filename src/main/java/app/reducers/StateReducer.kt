package app.reducers

import androidx.compose.ui.layout.Placeable

/**
 * One-argument lambdas merged by the build, told apart by [id]. Generic, so that one class can
 * stand for lambdas of different parameter types (a placement block, a state update): the types
 * come from the place each is passed to.
 * Cases written so far: 14 and 15, the placement blocks of wheelpicker.SpacedRowMeasurePolicy,
 * which stack the measured children from the top, each below the one before, at x = 0 (as the
 * wheel picker's own layout does). Other callers' cases are added here with their callers.
 */
@Suppress("UNCHECKED_CAST")
class StateReducer<P, R>(val id: Int, val arg: Any?) : (P) -> R {

    /** A case that captures nothing (its caller gives only the id). */
    constructor(id: Int) : this(id, null)

    override fun invoke(p: P): R = when (id) {
        14, 15 -> {
            val scope = p as Placeable.PlacementScope
            var y = 0
            for (placeable in arg as List<Placeable>) {
                with(scope) { placeable.placeRelative(0, y) }
                y += placeable.height
            }
            Unit as R
        }
        else -> throw IllegalStateException("StateReducer has no case $id")
    }
}
