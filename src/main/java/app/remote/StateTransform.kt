/*
 * Applies one of two transforms chosen by kind. One writes a fixed timer range and its start and
 * end values into MainViewState; the other turns a pager's position into a horizontal offset.
 */
package app.remote

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.unit.IntOffset
import app.brightness.Cavity

class StateTransform(
    private val target: Any?,
    private val offset: Int,
    private val length: Int,
    private val kind: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val state = value as MainViewState
                return state.copy(
                    appliedTimerRange = target as Pair<Cavity, Cavity>,
                    startValue = offset,
                    endValue = length,
                )
            }

            else -> {
                // Horizontal offset that follows the pager position, kept within the page range.
                val reading = target as PagerState
                val fraction = reading.currentPageOffsetFraction
                val progress = reading.currentPage + fraction
                val max = reading.pageCount - 1
                // The upper bound is pageCount - 1, floored at 0, so with zero pages the result is
                // always 0.
                val clamped =
                    progress.coerceIn(0.0f, (if (max < 0) 0 else max).toFloat())
                // Example: page 1, fraction 0.5 and three pages give 1.5, which lies within 0..2.
                // With offset+length of 100, the x offset is 150, truncated toward zero.
                val position = IntOffset(((offset + length) * clamped).toInt(), 0)
                return position
            }
        }
    }
}
