// Stand-in for the called part of org.burnoutcrew.composereorderable:reorderable (rememberReorderableLazyListState,
// ItemPosition, ReorderableLazyListState.listState, Modifier.reorderable): a long press starts a drag, and each
// time the dragged row passes over another row of the list, onMove is told both positions.
// Maven Central serves the library as org.burnoutcrew.composereorderable:reorderable-jvm:0.9.6 (the lead decides).
package org.burnoutcrew.reorderable

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput

/** A row's place in the list: its [index] and its [key]. */
data class ItemPosition(val index: Int, val key: Any?)

/** The drag state of a reorderable lazy list over [listState]. */
class ReorderableLazyListState(
    val listState: LazyListState,
    private val onMove: (ItemPosition, ItemPosition) -> Unit,
) {
    /** The index of the row being dragged (null: none). */
    var draggingItemIndex: Int? by mutableStateOf(null)
        private set
    private var dragOffset = 0f

    internal fun onDragStart(y: Float) {
        val item = listState.layoutInfo.visibleItemsInfo.firstOrNull { y.toInt() in it.offset until it.offset + it.size }
        draggingItemIndex = item?.index
        dragOffset = 0f
    }

    internal fun onDrag(dy: Float) {
        val fromIndex = draggingItemIndex ?: return
        dragOffset += dy
        val items = listState.layoutInfo.visibleItemsInfo
        val from = items.firstOrNull { it.index == fromIndex } ?: return
        val middle = from.offset + from.size / 2 + dragOffset
        val target = items.firstOrNull { it.index != fromIndex && middle.toInt() in it.offset until it.offset + it.size }
            ?: return
        onMove(ItemPosition(from.index, from.key), ItemPosition(target.index, target.key))
        dragOffset += (from.offset - target.offset).toFloat()
        draggingItemIndex = target.index
    }

    internal fun onDragEnd() {
        draggingItemIndex = null
        dragOffset = 0f
    }
}

/** A remembered [ReorderableLazyListState] that reports each move to [onMove]. */
@Composable
fun rememberReorderableLazyListState(
    onMove: (ItemPosition, ItemPosition) -> Unit,
    listState: LazyListState = rememberLazyListState(),
): ReorderableLazyListState {
    val currentOnMove = rememberUpdatedState(onMove)
    return remember(listState) { ReorderableLazyListState(listState) { from, to -> currentOnMove.value(from, to) } }
}

/** Lets the rows of the list under [state] be dragged into a new order after a long press. */
fun Modifier.reorderable(state: ReorderableLazyListState): Modifier = this.pointerInput(state) {
    detectDragGesturesAfterLongPress(
        onDragStart = { offset -> state.onDragStart(offset.y) },
        onDragEnd = { state.onDragEnd() },
        onDragCancel = { state.onDragEnd() },
        onDrag = { change, dragAmount ->
            change.consume()
            state.onDrag(dragAmount.y)
        },
    )
}
