/*
 * Maps a tap to a slice index and updates the selection. It turns the tap into an angle and a
 * distance from the center the drawer last recorded, then finds the slice whose angle range and
 * ring band contain it. That slice is marked selected and reported, and the one selected before is
 * unselected.
 */
package chart

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref
import kotlin.math.atan2
import kotlin.math.pow
import kotlin.math.sqrt

class SliceSelectionHandler(
    private val centerOffset: Ref.LongRef,
    private val slices: List<SliceSegment>,
    private val selectionStates: Ref.ObjectRef<List<MutableState<ChartCircleState>>>,
    private val selectedIndex: MutableState<Int>,
    private val density: Density,
    private val stroke: Dp,
    private val onSelect: (Int) -> Unit,
    private val enabled: MutableState<Boolean>
) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        val center = Offset(centerOffset.element)
        val sel = selectedIndex.value
        val strokeWidths: List<Float> = selectionStates.element.map {
            density.density * it.value.stroke.value
        }
        // Mirror the tap vertically around the center so the angle grows counterclockwise
        val tap = Offset(offset.x, center.y - offset.y + center.y)
        // Negating after the mirror gives, once it is shifted into 0 to 360, a clockwise angle
        // like the drawer's arc angles: a tap straight below the center gives atan2 of -90, which
        // becomes 90.
        val pyth = atan2(tap.y - center.y, tap.x - center.x) * -180 / Math.PI
        val pw = ((pyth + 360.0) % 360.0).toFloat()
        val distance = sqrt((tap.x - center.x).pow(2) + (tap.y - center.y).pow(2))

        var selected = -1
        // A hit needs the angle strictly inside the slice's range and the distance between half
        // the canvas width minus the ring width and half the width. Taps on a boundary, in a gap
        // or off the band leave selected at -1.
        slices.forEachIndexed { i, s ->
            val strokeWidthPx = strokeWidths[i]
            if (pw > s.start && pw < s.start + s.sweep &&
                distance > center.x - strokeWidthPx && distance < center.x
            ) {
                selected = i
            }
        }
        // Nothing changes when no slice was hit or the chart is disabled.
        if (selected >= 0 && enabled.value) {
            selectedIndex.value = selected
            selectionStates.element[selected].value = ChartCircleState(MenuOptionKindD.Selected, stroke)
            onSelect(selected)
        }

        // Clears the previous selection after setting the new one, only when a different slice
        // was selected.
        if (sel >= 0 && selected >= 0 && enabled.value && sel != selected) {
            selectionStates.element[sel].value = ChartCircleState(MenuOptionKindD.Unselected, stroke)
        }
    }
}
