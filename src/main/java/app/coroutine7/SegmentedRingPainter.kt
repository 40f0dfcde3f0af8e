/*
 * Draws a ring of equal arcs centred in the canvas. The first filledCount arcs get the filled
 * colour and the rest the empty one. Each arc takes 360/segmentCount degrees less a 16 degree gap
 * and is drawn with a round-capped stroke whose width is given in dp.
 */
package app.coroutine7

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class SegmentedRingPainter(
    private val segmentCount: Int,
    private val filledCount: Int,
    private val filledColor: Long,
    private val emptyColor: Long,
    private val strokeWidth: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val diameter = drawScope.size.minDimension
        val width = drawScope.size.width
        val height = drawScope.size.height
        val centerX = width / 2
        val centerY = height / 2
        // The ring fits the shorter side: on a 200 by 100 canvas the radius is 50 and the square
        // bounds start at (50, 0).
        val radius = diameter / 2

        val segmentCount = this.segmentCount
        val segmentSweepAngle = 360.0f / segmentCount.toFloat()
        // Each segment leaves an 8 degree gap on both of its sides
        val sweepAngle = segmentSweepAngle - 2 * 8.0f

        for (index in 0 until segmentCount) {
            // Starting at -82 degrees centers the first gap on 12 o'clock
            val startAngle = -82.0f + segmentSweepAngle * index.toFloat()
            // Arcs run clockwise from 12 o'clock, so filled ones come first. A filledCount at or
            // above segmentCount fills the whole ring, and zero leaves it empty. Colours arrive as
            // packed Long bits.
            val color = if (index < this.filledCount) Color(this.filledColor.toULong()) else Color(this.emptyColor.toULong())
            drawScope.drawArc(
                color = color,
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(centerX - radius, centerY - radius),
                size = Size(diameter, diameter),
                style = Stroke(width = with(drawScope) { strokeWidth.dp.toPx() }, cap = StrokeCap.Round)
            )
        }
    }
}
