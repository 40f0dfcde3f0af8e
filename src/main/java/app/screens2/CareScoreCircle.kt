package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * A ring of [trackColor] with an arc of [color] over the share [score] / [maxScore] of it, drawn
 * clockwise from the top with a stroke of [thickness] (reflect.TypeResolver's care score item).
 */
@Composable
fun CareScoreCircle(
    modifier: Modifier,
    color: Color,
    trackColor: Color,
    thickness: Dp,
    score: Int,
    maxScore: Int,
) {
    val fraction = if (maxScore > 0) score.coerceIn(0, maxScore).toFloat() / maxScore else 0f
    Canvas(modifier = modifier) {
        val strokeWidth = thickness.toPx()
        val inset = strokeWidth / 2f
        val arcSize = Size(size.width - strokeWidth, size.height - strokeWidth)
        val topLeft = Offset(inset, inset)
        drawArc(trackColor, 0f, 360f, false, topLeft, arcSize, style = Stroke(strokeWidth))
        if (fraction > 0f) {
            drawArc(color, -90f, 360f * fraction, false, topLeft, arcSize, style = Stroke(strokeWidth, cap = StrokeCap.Round))
        }
    }
}
