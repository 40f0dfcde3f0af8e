/*
 * Drives IndicatorDrawer through a Compose CanvasDrawScope onto a canvas that only records rounded
 * rectangles, then compares the recorded widths and colours. The draw helper fixes a 200 by 8 area
 * at density 1, the 4 passed to ProgressState, a gray track and a blue fill, so only progress and
 * threshold vary between cases. Every other Canvas operation does nothing, so transforms and clips
 * never change what is recorded. Each recorded width is the raw right minus left of the call.
 */
package app.filter.indicator

import android.app.Application
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.Vertices
import androidx.compose.ui.graphics.VertexMode
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import app.setup.ProgressState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * One segment of the setup progress bar: the track, then a fill that is full past the segment,
 * half on it and empty before it. A canvas that records the rectangles stands in for the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IndicatorDrawerTest {

    /** Records each rounded rectangle drawn as (width, colour). */
    private class RecordingCanvas : Canvas {
        /**
         * Entries are kept in call order, so the first is the track and the second the fill.
         */
        val rects = mutableListOf<Pair<Float, Color>>()
        /**
         * Top, bottom and radii are dropped, so a change in height or corner radius cannot make
         * these assertions fail.
         */
        override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) {
            rects += (right - left) to paint.color
        }
        /**
         * These overrides and the ones below are empty bodies, which lets the draw scope run
         * without a real drawing surface.
         */
        override fun save() {}
        override fun restore() {}
        override fun saveLayer(bounds: Rect, paint: Paint) {}
        override fun translate(dx: Float, dy: Float) {}
        override fun scale(sx: Float, sy: Float) {}
        override fun rotate(degrees: Float) {}
        override fun skew(sx: Float, sy: Float) {}
        override fun concat(matrix: androidx.compose.ui.graphics.Matrix) {}
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {}
        override fun clipPath(path: Path, clipOp: ClipOp) {}
        override fun drawLine(p1: Offset, p2: Offset, paint: Paint) {}
        override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {}
        override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) {}
        override fun drawCircle(center: Offset, radius: Float, paint: Paint) {}
        override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) {}
        override fun drawPath(path: Path, paint: Paint) {}
        override fun drawImage(image: ImageBitmap, topLeftOffset: Offset, paint: Paint) {}
        override fun drawImageRect(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, paint: Paint) {}
        override fun drawPoints(pointMode: PointMode, points: List<Offset>, paint: Paint) {}
        override fun drawRawPoints(pointMode: PointMode, points: FloatArray, paint: Paint) {}
        override fun drawVertices(vertices: Vertices, blendMode: androidx.compose.ui.graphics.BlendMode, paint: Paint) {}
        override fun enableZ() {}
        override fun disableZ() {}
    }

    /**
     * A fresh canvas is built on each call, so rectangles from one case never appear in the next.
     */
    private fun draw(progress: Int, threshold: Int): List<Pair<Float, Color>> {
        val canvas = RecordingCanvas()
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, canvas, Size(200f, 8f)) {
            // IndicatorDrawer returns a function of the draw scope, which is applied here to the
            // scope CanvasDrawScope opened.
            IndicatorDrawer(ProgressState(progress, 4), threshold, Color.Gray, 4f, Color.Blue)(this)
        }
        return canvas.rects
    }

    @Test
    fun theFillIsFullPastTheSegmentHalfOnItAndEmptyBeforeIt() {
        // Progress 3 is past threshold 2, so the fill covers the whole 200 width.
        assertEquals(listOf(200f to Color.Gray, 200f to Color.Blue), draw(progress = 3, threshold = 2))
        // Progress equal to the threshold gives 100, half of the 200 width.
        assertEquals(listOf(200f to Color.Gray, 100f to Color.Blue), draw(progress = 2, threshold = 2))
        // Progress 1 is below the threshold: the fill is still drawn, but with zero width.
        assertEquals(listOf(200f to Color.Gray, 0f to Color.Blue), draw(progress = 1, threshold = 2))
    }
}
