package aE

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import drag.ItemSpec
import kotlinx.coroutines.CoroutineScope

/**
 * The second effect of a remembered reorder state, as the library's own: scrolls [listState] by what
 * dragging near an edge asks for, in the direction of its layout ([isRtl] turns a horizontal list).
 */
class r_2(
    private val listState: LazyListState,
    private val isRtl: Boolean,
    private val state: ItemSpec,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reorder = state.reorderState ?: return
        var reverseDirection = !listState.layoutInfo.reverseLayout
        if (isRtl && listState.layoutInfo.orientation != Orientation.Vertical) reverseDirection = !reverseDirection
        val direction = if (reverseDirection) 1f else -1f
        val channel = ReorderableInternals.scrollChannel(reorder)
        while (true) {
            val diff = channel.receive()
            listState.scrollBy(diff * direction)
        }
    }
}
