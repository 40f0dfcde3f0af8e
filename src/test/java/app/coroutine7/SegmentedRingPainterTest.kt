/*
 * Checks the arcs that SegmentedRingPainter draws for four segments with two filled. A subclass of
 * the Android canvas records every drawArc call instead of drawing it. A Compose draw scope runs
 * the painter on a 200 by 100 area. The recorded arcs are then checked for angle, sweep, colour,
 * bounds and stroke.
 */
package app.coroutine7

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The segmented progress ring: equal arcs with gaps, the first ones filled, drawn inside the smaller side. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SegmentedRingPainterTest {

    /**
     * The recorded values of one drawArc call: the rectangle as left, top, right, bottom, the
     * angles, useCenter, and the paint's colour and stroke width.
     */
    private data class Arc(val bounds: List<Float>, val startAngle: Float, val sweepAngle: Float, val useCenter: Boolean, val color: Int, val strokeWidth: Float)

    @Test
    fun fourSegmentsTwoFilledAreDrawnAsGappedArcsFromTheTop() {
        val filled = Color(0xFF00AA00)
        val empty = Color(0xFFCCCCCC)
        val bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)
        val arcs = mutableListOf<Arc>()
        /**
         * The bitmap only backs the canvas; because drawArc is overridden, nothing is painted and
         * each call is captured with its paint.
         */
        val androidCanvas = object : android.graphics.Canvas(bitmap) {
            override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: android.graphics.Paint) {
                arcs += Arc(listOf(left, top, right, bottom), startAngle, sweepAngle, useCenter, paint.color, paint.strokeWidth)
            }
        }
        /**
         * A density of 1 makes pixels and dp the same, so the sizes asserted below are plain
         * pixels.
         */
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(androidCanvas), Size(200f, 100f)) {
            // Colours are passed as their packed value converted to Long; the arguments are 4
            // segments, 2 filled and a stroke of 3f.
            SegmentedRingPainter(4, 2, filled.value.toLong(), empty.value.toLong(), 3f).invoke(this)
        }

        assertEquals(4, arcs.size)
        /**
         * Each segment spans 360/4 = 90°. The first starts at the top (-90°) plus 8°, giving -82°,
         * and each next one starts 90° later.
         */
        assertEquals(listOf(-82f, 8f, 98f, 188f), arcs.map { it.startAngle })
        /**
         * 74° of each 90° segment is drawn, which leaves a 16° gap, 8° on each side of a segment.
         */
        arcs.forEach { assertEquals(74f, it.sweepAngle, 0.001f) }
        assertEquals(listOf(filled, filled, empty, empty).map { it.toArgb() }, arcs.map { it.color })
        /**
         * The smaller side is 100, so every arc uses the centred 100 by 100 square from x 50 to
         * 150. It is not inset by the 3f stroke.
         */
        arcs.forEach { assertEquals(listOf(50f, 0f, 150f, 100f), it.bounds) }
        assertEquals(false, arcs.any { it.useCenter })
        assertEquals(3f, arcs[0].strokeWidth, 0.001f)
    }
}
