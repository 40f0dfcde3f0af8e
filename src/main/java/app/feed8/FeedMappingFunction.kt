/*
 * Builds one of three results from captured values, chosen by kind: a feed view state with
 * progress off, or a one-axis distance between two offsets.
 */
package app.feed8

import app.feed7.FeedV2
import androidx.compose.ui.geometry.Offset as FloatPoint
import kotlin.math.abs

class FeedMappingFunction(
    val kind: Int,
    val captures: Pair<Any, Any>
) : Function1<Any,Any> {
    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (p1 as FeedV2ViewState).copy(
                    false,
                    captures.first as FeedV2,
                    captures.second as List<Any?>
                )
            }
            1 -> {
                // Captured (10, 5) and p1 (3, 12) give (-1, 7): only the y distance, x set to -1.
                val v = FloatPoint(-1f, abs((captures.first as FloatPoint).y - (p1 as FloatPoint).y))
                return v

            }
            else -> {
                val v = FloatPoint(abs((captures.first as FloatPoint).x - (p1 as FloatPoint).x), -1f)
                return v
            }
        }
    }
}
