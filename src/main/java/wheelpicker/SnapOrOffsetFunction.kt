/*
 * A one-argument function whose behaviour kind selects: kinds 0 and 2 ignore the input and return
 * a vertical IntOffset of step, rounded; every other kind snaps a Float input to a multiple of
 * step.
 */
package wheelpicker

import androidx.compose.ui.unit.IntOffset
import kotlin.math.abs
import kotlin.math.roundToInt

class SnapOrOffsetFunction(
    val kind: Int,
    val step: Float
) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> IntOffset(0, step.roundToInt())
        1 -> {
            // Snaps to a multiple of step, adding whichever of -step, 0 or step lies closest to the remainder.
            val target = input as Float
            val remainder = target % step
            // With step 50, an input of 130 gives remainder 30 and base 100, so adding 50 yields
            // 150.
            val nearest = (target / step).toInt() * step
            (nearest + (listOf(-step, 0f, step)
                .minByOrNull { abs(it - remainder) } ?: 0f))
        }
        2 -> IntOffset(0, step.roundToInt())
        else -> {
            val target = input as Float
            val remainder = target % step
            val nearest = (target / step).toInt() * step
            (nearest + (listOf(-step, 0f, step)
                .minByOrNull { abs(it - remainder) } ?: 0f))
        }
    }
}
