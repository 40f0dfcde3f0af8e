/*
 * Draws one ring of tappable slices on a canvas. PieChartContent keeps one selection state per
 * slice and shares it, along with a center offset and a slice list, between a PieSliceDrawer that
 * draws and records slice angles and a tap handler that hit-tests against them. Taps can only hit
 * a slice after the first draw, because the slice list is filled only while drawing.
 */
package chart

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref

object PieChart {

    /**
     * Splits 360 degrees evenly per item with integer division and scales it by progress, so three
     * items at progress 1 give 120 and progress 0 gives 0; an empty list returns 0 instead of
     * dividing by zero.
     */
    fun sweepAngle(field: List<*>, progress: Float): Float {
        if (field.isEmpty()) return 0f
        return (360 / field.size) * progress
    }

    val DotDiameter = 24.dp

    @Composable
    fun PieChartContent(
        modifier: Modifier,
        data: ChartDataCollection,
        width: Dp,
        height: Dp,
        stroke: Dp,
        alpha: Float = 1f,
        progress: Float = 0f,
        multiSelect: Boolean,
        enabled: Boolean,
        selectedIndex: Int,
        onSelect: (Int) -> Unit
    ) {
        // Overwritten on every recomposition, because the pointerInput block is keyed on Unit and
        // never restarts, so its handler sees new values only through these same state objects.
        val enabledState = remember { mutableStateOf(false) }
        enabledState.value = enabled
        val selectedIndexState = remember { mutableStateOf(-1) }
        selectedIndexState.value = selectedIndex
        val items = data.items
        // Each state is remembered by position, so a slice keeps its selection across
        // recompositions even though the list behind this Ref is rebuilt each time.
        val selectionStates = Ref.ObjectRef<List<MutableState<ChartCircleState>>>()
        selectionStates.element = (0..items.size).map {
            remember { mutableStateOf(ChartCircleState(stroke = stroke)) }
        }
        // -1 means no external selection, which leaves the states set by taps alone.
        if (selectedIndexState.value != -1) {
            if (multiSelect) {
                // Multi-select keeps the tap handler's states, leaving the selections already
                // made by taps in place.
                selectionStates.element = (0..items.size).map {
                    selectionStates.element[it]
                }
            } else {
                for (i in items.indices) if (i != selectedIndexState.value) {
                    selectionStates.element[i].value = ChartCircleState(MenuOptionKindD.Unselected, stroke)
                }
                // Single-select clears every other slice and marks only the externally chosen
                // index.
                selectionStates.element[selectedIndexState.value].value =
                    ChartCircleState(MenuOptionKindD.Selected, stroke)
            }
        }

        // Each slice's ring width eases over 700 ms toward the stroke held in its state, and the
        // drawer reads these values.
        val selectedStates = (0..items.size).map { i ->
            animateDpAsState(selectionStates.element[i].value.stroke, tween(durationMillis = 700), label = "")
        }
        // Uses the same scaling as the drawer's sweep, so sweeps plus gaps total 360: three items
        // at progress 1 give 120 / (3 * 120 + 360) * 360 = 60.
        val sliceGap = sweepAngle(items, progress) / (items.size * sweepAngle(items, progress) + 360) * 360f
        // The drawer refills this on each draw and the tap handler reads it.
        val sliceList: MutableList<SliceSegment> = remember { mutableListOf() }
        // The drawer writes the canvas center here and the tap handler reads it; it stays zero
        // until the first draw.
        val center = Ref.LongRef()
        center.element = Offset(0f, 0f).packedValue

        Box(
            modifier = modifier,
        ) {
            Canvas(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(width)
                    .height(height)
                    .rotate(30f)
                    .clip(CircleShape)
                    .pointerInput(Unit) {
                        SliceSelectionContinuation(
                            center,
                            sliceList,
                            selectionStates,
                            selectedIndexState,
                            stroke,
                            onSelect,
                            enabledState
                        )
                    },
                onDraw = PieSliceDrawer(
                    stroke,
                    center,
                    sliceList,
                    data,
                    progress,
                    selectedStates,
                    alpha,
                    selectionStates,
                    sliceGap
                )
            )
        }
    }

}
