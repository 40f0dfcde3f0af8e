/*
 * Draws one of two arc styles into a Compose DrawScope, and can be passed anywhere a (DrawScope)
 * -> Unit is expected. The two public constructors differ only in parameter order, and that order
 * picks the style. (progress, color) draws a fixed 252-degree outline whose stroke width is
 * progress in dp. (color, progress) draws a circular progress arc from the top, with progress read
 * as degrees. Both styles treat color as a packed Compose color value.
 */
package ui.animation

import app.progress.spacing as progressBarSpacing
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

/**
 * type selects the branch in invoke: 0 for the outline arc, any other value for the progress arc;
 * only the secondary constructors set it, to 0 or 1.
 */
class CanvasDrawer private constructor(val type: Int, val color: Long, val progress: Float) : (DrawScope) -> Unit {
    constructor(progress: Float, color: Long): this(
        type = 0,
        color = color,
        progress = progress
    )

    constructor(color: Long, progress: Float): this(
        type = 1,
        color = color,
        progress = progress
    )
    override operator fun invoke(drawScope: DrawScope) = when(type) {
        0 -> with(drawScope) {
            // in this mode progress holds the stroke width in dp
            val stroke = progress.dp.toPx()

            val paint = Paint().apply {
                isAntiAlias = true
                style = PaintingStyle.Stroke
                strokeWidth = stroke
                // The Long is reinterpreted as Compose's packed ULong color, not as an ARGB int,
                // so it should come from a Compose Color's value.
                color = Color(this@CanvasDrawer.color.toULong())
            }

            // The oval fills the whole draw area; the arc starts at 3 o'clock (0 degrees) and runs
            // clockwise for 252 degrees.
            val bounds = Rect(Offset.Zero, size)
            drawContext.canvas.drawArc(
                left = bounds.left,
                top = bounds.top,
                right = bounds.right,
                bottom = bounds.bottom,
                startAngle = 0F,
                sweepAngle = 252F,
                useCenter = false,
                paint = paint
            )
        }
        else -> with(drawScope) {
            // The imported spacing dp is used both as the stroke width and, halved, as the inset.
            val spacing = progressBarSpacing.toPx()
            val backgroundStroke = Stroke(width = spacing, cap = StrokeCap.Round)
            val progressStroke = Stroke(width = spacing, cap = StrokeCap.Square)

            // -90 degrees is 12 o'clock, so both arcs start at the top.
            val startAngle = -90F

            // spacing/2
            val halfSpacing = spacing/2F
            // diameter
            val diameter = size.minDimension - spacing

            // The square-capped arc sweeps just 1 degree when there is any progress and nothing
            // otherwise.
            val sweepAngle = if (progress > 0F) {
                1F
            } else {
                0F
            }

            // Insetting by half the stroke keeps it inside the bounds: a 48x48 px area with 4 px
            // spacing gives topLeft (2, 2) and a 44 px circle whose stroke spans 0 to 48.
            drawArc(
                color = Color(this@CanvasDrawer.color.toULong()),
                startAngle = startAngle,
                sweepAngle = sweepAngle,
                useCenter = false,
                topLeft = Offset(halfSpacing, halfSpacing),
                size = Size(diameter, diameter),
                style = progressStroke
            )

            // Also starts at the top and sweeps progress - 1 degrees over the 1-degree arc; with
            // progress 90 it covers 89 degrees. Being drawn second, it paints on top.
            drawArc(
                color = Color(this@CanvasDrawer.color.toULong()),
                startAngle = startAngle,
                sweepAngle = progress - 1F,
                // progress impacts sweep and arc length
                useCenter = false,
                topLeft = Offset(halfSpacing, halfSpacing),
                size = Size(diameter, diameter),
                style = backgroundStroke
            )
        }
    }
}
