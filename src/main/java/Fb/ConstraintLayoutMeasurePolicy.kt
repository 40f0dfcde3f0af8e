package Fb

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer2

/**
 * The measure policy of an inline ConstraintLayout (kind 7, app.sync4.DialogLambda kind 3): it
 * reads [contentTracker] so that new content measures again, has [measurer] measure the children
 * with [constraintSet] at the standard optimization level, reads [remeasureRequested] so that a
 * helper change measures again, and places the children where the measurer put them.
 */
internal class ConstraintLayoutMeasurePolicy(
    private val contentTracker: MutableState<Any?>,
    private val measurer: Measurer2,
    private val constraintSet: ConstraintSetForInlineDsl,
    private val remeasureRequested: MutableState<Any?>,
    private val kind: Int,
) : MeasurePolicy {
    private val placeableMap = mutableMapOf<Measurable, Placeable>()

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        contentTracker.value
        val layoutSize = measurer.performMeasure(constraints, layoutDirection, constraintSet, measurables, placeableMap, 257)
        remeasureRequested.value
        return layout(layoutSize.width, layoutSize.height) {
            with(measurer) { performLayout(measurables, placeableMap) }
        }
    }
}
