/*
 * Starts tap detection on the chart canvas and hands each tap to a SliceSelectionHandler built
 * from the shared chart state, with the pointer input scope serving as its Density for dp-to-pixel
 * conversion.
 */
package chart

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

internal suspend fun PointerInputScope.SliceSelectionContinuation(
    centerOffset: Ref.LongRef,
    slices: List<SliceSegment>,
    selectionStates: Ref.ObjectRef<List<MutableState<ChartCircleState>>>,
    selectedIndex: MutableState<Int>,
    stroke: Dp,
    onSelect: (Int) -> Unit,
    enabled: MutableState<Boolean>
) = detectTapGestures(
    onTap = SliceSelectionHandler(
        centerOffset,
        slices,
        selectionStates,
        selectedIndex,
        this,
        stroke,
        onSelect,
        enabled
    )
)
