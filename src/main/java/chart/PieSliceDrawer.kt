/*
 * Draws one ring of arc slices as the chart canvas's onDraw lambda, with a dot on each selected
 * slice. Each call stores the canvas center and rebuilds the shared slice list with every slice's
 * start and sweep angle, which the tap handler later hit-tests. Slices run clockwise from angle 0,
 * each one followed by sliceGap, and each arc's width follows that slice's animated stroke.
 */
package chart

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Ref
import kotlin.math.cos
import kotlin.math.sin

class PieSliceDrawer(
    private val strokeWidth: Dp,
    private val centerOffset: Ref.LongRef,
    private val slices: MutableList<SliceSegment>,
    private val data: ChartDataCollection,
    private val progress: Float,
    private val animatedStrokes: List<State<Dp>>,
    private val alpha: Float,
    private val selectionStates: Ref.ObjectRef<List<MutableState<ChartCircleState>>>,
    private val sliceGap: Float
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val px = strokeWidth.toPx()
            // The tap handler learns the canvas center only from this value.
            centerOffset.element = center.packedValue
            // Clearing before refilling keeps exactly one entry per item in item order, so the
            // indexes match the ones the tap handler reports.
            slices.clear()
            val items = data.items
            var start = 0f
            // With three items at progress 0 each sweep is 120 and the gap is 0; at progress 1 the
            // sweep is 240 / 720 * 360 - 120 / 720 * 360 = 60 and the gap is 60, so the total is
            // again 360.
            items.forEachIndexed { i, item ->
                // 120 degrees per slice, scaled down so the gaps between the slices still fit into the full circle
                val sweep = (PieChart.sweepAngle(items, progress) + 120f) /
                    (items.size * PieChart.sweepAngle(items, progress) + 360) * 360f -
                    PieChart.sweepAngle(items, progress) /
                    (items.size * PieChart.sweepAngle(items, progress) + 360) * 360f
                slices.add(SliceSegment(start = start, sweep = sweep))
                // The arc is one pixel wider than this slice's animated stroke.
                val ringDiameter = animatedStrokes[i].value.toPx() + 1
                val sliceColor = item.color.copy(alpha = alpha)
                // Insetting by half the base stroke keeps the ring inside the canvas, with its
                // centerline at radius (width - stroke) / 2.
                val half = px / 2
                drawArc(
                    color = sliceColor,
                    startAngle = start,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = Offset(half, half),
                    size = Size(size.width - px, size.height - px),
                    style = Stroke(width = ringDiameter, cap = StrokeCap.Butt),
                    colorFilter = ColorFilter.tint(Color.White, BlendMode.DstOver)
                )
                // The dot sits on the ring's centerline at the slice's middle angle: for start 0
                // and sweep 120 that is 60 degrees, half the radius right of center and about 0.87
                // of it below, because canvas y grows downward.
                if (selectionStates.element[i].value.state == MenuOptionKindD.Selected) {
                    val ringCenter = Offset(centerOffset.element)
                    val radius = (size.width - px) / 2
                    val angle = (sweep / 2 + start).toDouble()
                    val x = cos(Math.toRadians(angle)).toFloat() * radius + ringCenter.x
                    val y = radius * sin(Math.toRadians(angle)).toFloat() + ringCenter.y
                    val dotDiameter = PieChart.DotDiameter.toPx()
                    val shadowRadius = 4.dp.toPx()
                    val shadowDx = 2.dp.toPx()
                    val shadowDy = 2.dp.toPx()
                    val shadowColor = Color.Black.copy(alpha = 0.25f).toArgb()
                    val canvas = drawContext.canvas
                    // The transparent paint color means only the offset shadow layer is drawn.
                    val paint = Paint()
                    val frameworkPaint = paint.asFrameworkPaint()
                    frameworkPaint.color = Color.Transparent.toArgb()
                    frameworkPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor)
                    val dotRadius = dotDiameter / 2
                    // Shadow under the selection dot
                    canvas.nativeCanvas.drawCircle(x, y, dotRadius, frameworkPaint)
                    // A full-size white disc is drawn first, then the slice color 3 dp smaller,
                    // which leaves a 3 dp white rim.
                    drawCircle(
                        color = Color.White,
                        radius = dotRadius,
                        center = Offset(x, y)
                    )
                    drawCircle(
                        color = item.color.copy(alpha = alpha),
                        radius = dotRadius - 3.dp.toPx(),
                        center = Offset(x, y)
                    )
                }
                start = sweep + sliceGap + start
            }
        }
    }
}
