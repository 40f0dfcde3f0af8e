/*
 * Runs PieSliceDrawer once on a 200 by 100 off-screen canvas through a CanvasDrawScope, then reads
 * what it wrote into the shared slice list and the packed center. The helper gives the drawer the
 * same mutable list and Ref holders that the chart shares with its tap handler, so the test sees
 * what a tap would later use.
 */
package chart

import android.app.Application
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Drawing the pie records where each slice lies, so taps can be matched to slices: equal slices
 * that leave room for the gaps, each gap following its slice, and the canvas center for the tap
 * handler.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PieSliceDrawerTest {

    /**
     * Returns the recorded slices and the packed center after one draw; selected marks one item as
     * Selected, and -1 marks none.
     */
    private fun draw(itemCount: Int, progress: Float, gap: Float, selected: Int = -1): Pair<List<SliceSegment>, Long> {
        // The list starts with a junk segment, and no expected result contains it, so the drawer
        // replaces the list's contents rather than adding to them.
        val slices = mutableListOf(SliceSegment(999f, 1f))
        val center = Ref.LongRef()
        // Each item gets a state with the same 8 dp stroke as the drawer; only the selected item
        // differs, in its kind.
        val states = Ref.ObjectRef<List<MutableState<ChartCircleState>>>().apply {
            element = List(itemCount) { i ->
                mutableStateOf(ChartCircleState(if (i == selected) MenuOptionKindD.Selected else MenuOptionKindD.Unselected, 8.dp))
            }
        }
        val drawer = PieSliceDrawer(
            strokeWidth = 8.dp,
            centerOffset = center,
            slices = slices,
            data = ChartDataCollection(List(itemCount) { ChartItem(Color.Red) }),
            progress = progress,
            animatedStrokes = List(itemCount) { mutableStateOf(8.dp) },
            alpha = 1f,
            selectionStates = states,
            sliceGap = gap,
        )
        // Density 1 makes a dp equal to a pixel, so the center of the 200 by 100 size is (100,
        // 50).
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888))), Size(200f, 100f)) { drawer(this) }
        // Pairs the list the drawer filled with the center it stored in the shared Ref.
        return slices to center.element
    }

    @Test
    fun fullyDrawnSlicesShareTheCircleWithTheirGaps() {
        // Selecting item 1 does not change where the slices lie.
        val (slices, center) = draw(itemCount = 3, progress = 1f, gap = 10f, selected = 1)
        // Each slice starts where the previous one ends plus the 10 degree gap: 0, then 0 + 60 +
        // 10 = 70, then 70 + 60 + 10 = 140.
        assertEquals(listOf(SliceSegment(0f, 60f), SliceSegment(70f, 60f), SliceSegment(140f, 60f)), slices)
        // Packed as the two float bit patterns, x in the upper half.
        assertEquals(100f to 50f, Float.fromBits((center shr 32).toInt()) to Float.fromBits(center.toInt()))
    }

    @Test
    fun beforeTheAnimationEachSliceSpans120Degrees() {
        val (slices, _) = draw(itemCount = 2, progress = 0f, gap = 5f)
        // The gap is added after each slice at progress 0 too: 120 + 5 = 125.
        assertEquals(listOf(SliceSegment(0f, 120f), SliceSegment(125f, 120f)), slices)
    }
}
