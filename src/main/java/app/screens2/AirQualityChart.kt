package app.screens2

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.input.pointer.pointerInput
import chartdata.ChartPoint
import chartdata.ScaleBand
import kotlin.math.roundToInt

/**
 * The reading chart of the air quality detail screen: the scale's [bands] behind, the outdoor line
 * ([outdoorPoints], grey) and the indoor line ([points], each segment in its point's colour) over a
 * 0..[axisMax] axis with [labelCount] grid lines. A tap picks the nearest point ([onSelect] with its
 * index); a tap on the picked one ([selected]) lets it go ([onRelease]). [hideValue] hides the marker.
 */
@Composable
fun LineChart(
    modifier: Modifier,
    outdoorPoints: List<ChartPoint>,
    points: List<ChartPoint>,
    axisMax: Float,
    labelCount: Int,
    selected: Int,
    hideValue: Boolean,
    bands: List<ScaleBand>,
    onSelect: (Int) -> Unit,
    onRelease: () -> Unit,
) {
    val count = maxOf(points.size, outdoorPoints.size)
    Canvas(
        modifier = modifier.pointerInput(count, selected) {
            detectTapGestures { offset ->
                if (count == 0) return@detectTapGestures
                val step = if (count > 1) size.width.toFloat() / (count - 1) else 0f
                val index = if (step == 0f) 0 else (offset.x / step).roundToInt().coerceIn(0, count - 1)
                if (index == selected) onRelease() else onSelect(index)
            }
        }
    ) {
        val max = if (axisMax > 0f) axisMax else 1f
        fun y(value: Float) = size.height - (value.coerceIn(0f, max) / max) * size.height
        // The bands of the scale, faint behind the lines.
        bands.forEach { band ->
            val low = band.min?.toFloat() ?: return@forEach
            val high = band.max?.toFloat() ?: max
            val top = y(high)
            drawRect(Color(band.color).copy(alpha = 0.08f), Offset(0f, top), androidx.compose.ui.geometry.Size(size.width, y(low) - top))
        }
        // Grid lines.
        if (labelCount > 0) {
            for (i in 0..labelCount) {
                val gy = size.height * i / labelCount
                drawLine(Color.LightGray.copy(alpha = 0.5f), Offset(0f, gy), Offset(size.width, gy), strokeWidth = 1f)
            }
        }
        fun x(index: Int) = if (count > 1) size.width * index / (count - 1) else size.width / 2f
        if (outdoorPoints.size > 1) {
            val path = Path()
            outdoorPoints.forEachIndexed { i, p -> if (i == 0) path.moveTo(x(i), y(p.value)) else path.lineTo(x(i), y(p.value)) }
            drawPath(path, Color.Gray, style = Stroke(width = 3f))
        }
        for (i in 1 until points.size) {
            drawLine(points[i].color, Offset(x(i - 1), y(points[i - 1].value)), Offset(x(i), y(points[i].value)), strokeWidth = 6f)
        }
        if (points.size == 1) drawCircle(points[0].color, 6f, Offset(x(0), y(points[0].value)))
        val marked = points.getOrNull(selected)
        if (marked != null && !hideValue) {
            drawLine(Color.Gray, Offset(x(selected), 0f), Offset(x(selected), size.height), strokeWidth = 2f)
            drawCircle(marked.color, 10f, Offset(x(selected), y(marked.value)))
        }
    }
}
