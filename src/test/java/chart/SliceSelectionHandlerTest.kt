package chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Test

/** A tap on the pie chart's ring selects the slice under it. */
class SliceSelectionHandlerTest {

    private val stroke = 10.dp
    private val center = Offset(100f, 100f)
    // A quarter from 0 to 90 degrees, then half the ring from 90 to 270 degrees.
    private val slices = listOf(SliceSegment(0f, 90f), SliceSegment(90f, 180f))
    private val states = Ref.ObjectRef<List<MutableState<ChartCircleState>>>().apply {
        element = slices.map { mutableStateOf(ChartCircleState(stroke = stroke)) }
    }
    private val selected = mutableStateOf(-1)
    private val enabled = mutableStateOf(true)
    private val reported = mutableListOf<Int>()

    private val handler = SliceSelectionHandler(
        Ref.LongRef().apply { element = packed(center) },
        slices, states, selected, Density(1f), stroke, { reported += it }, enabled,
    )

    /** The offset packed into a Long, as Compose stores it (x in the high half, y in the low). */
    private fun packed(o: Offset): Long =
        (java.lang.Float.floatToRawIntBits(o.x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(o.y).toLong() and 0xFFFFFFFFL)

    /** The screen point [radius] from the centre, [degrees] clockwise from the right. */
    private fun at(degrees: Double, radius: Float) = Offset(
        center.x + radius * cos(Math.toRadians(degrees)).toFloat(),
        center.y + radius * sin(Math.toRadians(degrees)).toFloat(),
    )

    @Test
    fun aTapOnAnotherSliceMovesTheSelection() {
        handler(at(180.0, 95f))
        handler(at(45.0, 95f))
        assertEquals(0, selected.value)
        assertEquals(listOf(1, 0), reported)
        assertEquals(MenuOptionKindD.Selected, states.element[0].value.state)
        assertEquals(MenuOptionKindD.Unselected, states.element[1].value.state)
    }

    @Test
    fun aTapInsideTheHoleOrOutsideTheRingOrWhileDisabledSelectsNothing() {
        handler(at(45.0, 50f))
        handler(at(45.0, 120f))
        enabled.value = false
        handler(at(45.0, 95f))
        assertEquals(-1, selected.value)
        assertEquals(emptyList<Int>(), reported)
    }
}
