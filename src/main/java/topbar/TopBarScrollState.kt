package topbar

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource

/**
 * How far a collapsing top bar has collapsed: [offset] in pixels, from 0 (expanded) to
 * [maxOffsetPx] (collapsed). The screen's list hands its scrolling to [connection], which
 * collapses the bar as the list scrolls up and expands it as it scrolls down, consuming what it
 * uses.
 */
class TopBarScrollState(initialOffset: Float = 0f) {
    val offset: MutableFloatState = mutableFloatStateOf(initialOffset)

    /** The largest offset (the bar's collapsible height in pixels); the bar sets it as it is drawn, and until then the state takes no scroll. */
    var maxOffsetPx: Float = 0f

    val connection: NestedScrollConnection = object : NestedScrollConnection {
        override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
            val old = offset.floatValue
            val new = (old - available.y).coerceIn(0f, maxOffsetPx)
            offset.floatValue = new
            return Offset(0f, old - new)
        }
    }
}

/** Keeps a top bar's collapse across configuration changes (by its offset). */
val TopBarScrollStateSaver: Saver<TopBarScrollState, Float> = Saver(
    save = { it.offset.floatValue },
    restore = { TopBarScrollState(it) },
)
