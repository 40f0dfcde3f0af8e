/*
 * Draws a progress ring into a DrawScope, using config as stroke width, fontWeight as sweep in
 * degrees from twelve o'clock and textAlign as color.
 */
package app.progress

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class ProgressArcDrawer(private val config: Dp, private val fontWeight: Float, private val textAlign: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val strokePx = config.toPx()
            val roundStroke = Stroke(width = strokePx, cap = StrokeCap.Round, join = StrokeJoin.Miter)
            val squareStroke = Stroke(width = config.toPx(), cap = StrokeCap.Square, join = StrokeJoin.Miter)
            val halfStroke = strokePx / 2f
            // Insetting by half the stroke keeps the stroke inside bounds: a 100 by 80 px canvas
            // with an 8 px stroke gives offset (4, 4) and diameter 72.
            val diameter = size.minDimension - 2f * halfStroke
            val progress = if (fontWeight > 0f) 1f else 0f
            // Square-capped start marker, then the round-capped progress arc
            drawArc(textAlign, -90f, progress, false, Offset(halfStroke, halfStroke), Size(diameter, diameter), style = squareStroke)
            // Any positive sweep gives the marker one degree. For fontWeight 90 the marker spans
            // -90 to -89, and the round arc sweeps 89 more, ending at three o'clock.
            drawArc(textAlign, -90f + progress, fontWeight - 1f, false, Offset(halfStroke, halfStroke), Size(diameter, diameter), style = roundStroke)
        }
    }
}
