// Stands in for Compose foundation's scrolling logic (ScrollingLogic), which it keeps internal; the merged lambda app.ui.SwitchLambda2 names it here.

package scrolling

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollScope

/** Scrolls a scrollable along one axis, offsets packed as floats (x high, y low). */
class ScrollLogic(val orientation: Orientation, val reverseDirection: Boolean) {
    var scope: ScrollScope? = null

    fun reverseIfNeeded(value: Float): Float = if (reverseDirection) -value else value

    fun toOffset(value: Float): Long =
        if (orientation == Orientation.Horizontal) pack(value, 0f) else pack(0f, value)

    fun offsetToFloat(offset: Long): Float =
        if (orientation == Orientation.Horizontal) Float.fromBits((offset ushr 32).toInt()) else Float.fromBits(offset.toInt())

    private fun pack(x: Float, y: Float): Long = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    companion object {
        /** Scrolls [logic] by [offset] in [scope] and gives what was consumed ([mask]: default arguments). */
        fun performScroll(logic: ScrollLogic, scope: ScrollScope?, offset: Long, mask: Int): Long {
            val delta = logic.offsetToFloat(offset)
            val consumed = scope?.scrollBy(delta) ?: 0f
            return logic.toOffset(consumed)
        }
    }
}

/** A running scroll: its logic. */
class ScrollSession(val logic: ScrollLogic)

/** The host of a scroll container. */
class ScrollHost
