/*
 * Serves two jobs selected by kind. Kind 0 wraps a block in a time-based throttle, keeping the
 * last run time in a MutableLongState shared across calls. The other kinds draw a map segment with
 * a dot at each end inside a DrawScope. For drawing, value carries the colour bits and target
 * holds the endpoints, either as a MapLine or as a Pair of points.
 */
package app.dispatch4

import androidx.compose.runtime.MutableLongState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import geometry.MapPoint
import mapdrawing.MapLine
import tokens.AppSpacing
import theme.AppTheme

class ThrottledCanvasAction(
    val kind: Int,
    val value: Long,
    val target: Any,
) : (Any?) -> Any? {
    /**
     * This constructor always builds the throttle, kind 0.
     */
    constructor(value: Long, target: MutableLongState) : this(0, value, target)

    override fun invoke(argument: Any?): Any = when (kind) {
        0 -> {
            // Runs the block only when more than [value] ms passed since the last run.
            val block = argument as () -> Any?
            val now = System.currentTimeMillis()
            val lastRun = target as MutableLongState
            // With value 500 and a last run at 1000, a call at 1400 is dropped, while a call at
            // 1501 runs the block and stores 1501. If longValue starts at 0, the first call always
            // runs.
            if (now - lastRun.longValue > value) {
                lastRun.longValue = now
                block()
            }
            Unit
        }

        1 -> {
            // Draws a line between the two points with a dot at each end.
            val scope = argument as DrawScope
            val line = target as MapLine
            val startPoint = line.endpoints.first as MapPoint
            val start = Offset(startPoint.x, startPoint.y)
            val endPoint = line.endpoints.second as MapPoint
            val end = Offset(endPoint.x, endPoint.y)
            // value holds the colour bits, converted to ULong for Color's constructor.
            val color = Color(value.toULong())
            scope.drawLine(color, start, end, 5.0f)
            // The dot radius is half the theme marker size, converted to pixels with this scope's
            // density.
            val radius = (AppTheme.spacing as AppSpacing).markerSize() / 2
            scope.drawCircle(color, scope.run { radius.toPx() }, start)
            scope.drawCircle(color, scope.run { radius.toPx() }, end)
            Unit
        }

        else -> {
            // Draws the same shape as kind 1 but takes the endpoints straight from a Pair.
            val scope = argument as DrawScope
            val endpoints = target as Pair<*, *>
            val startPoint = endpoints.first as MapPoint
            val start = Offset(startPoint.x, startPoint.y)
            val endPoint = endpoints.second as MapPoint
            val end = Offset(endPoint.x, endPoint.y)
            val color = Color(value.toULong())
            scope.drawLine(color, start, end, 5.0f)
            val radius = (AppTheme.spacing as AppSpacing).markerSize() / 2
            scope.drawCircle(color, scope.run { radius.toPx() }, start)
            scope.drawCircle(color, scope.run { radius.toPx() }, end)
            Unit
        }
    }
}
