package app.draglist

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * The drag state of a reorderable list on [listState]: which item is being dragged and how far it has moved. While an
 * item is dragged over its neighbour, [onMove] moves it there (from index, to index).
 */
class DragDropListState(
    val listState: LazyListState,
    private val onMove: (Int, Int) -> Unit,
) {
    /** The index of the item being dragged, or null when nothing is dragged. */
    var draggedIndex by mutableStateOf<Int?>(null)
        private set

    /** How far the dragged item has moved from where it was last placed, in pixels. */
    var draggedOffset by mutableFloatStateOf(0f)
        private set

    private fun itemAt(offsetY: Float): LazyListItemInfo? =
        listState.layoutInfo.visibleItemsInfo.firstOrNull { offsetY.toInt() in it.offset..(it.offset + it.size) }

    /** Starts dragging the item under [offsetY] (relative to the list). */
    fun onDragStart(offsetY: Float) {
        draggedIndex = itemAt(offsetY)?.index
        draggedOffset = 0f
    }

    /** Moves the dragged item by [deltaY]; past the middle of a neighbour, the two change places. */
    fun onDrag(deltaY: Float) {
        val index = draggedIndex ?: return
        draggedOffset += deltaY
        val current = listState.layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
        val middle = current.offset + current.size / 2 + draggedOffset
        val target = itemAt(middle)
        if (target != null && target.index != index) {
            onMove(index, target.index)
            draggedOffset += (current.offset - target.offset).toFloat()
            draggedIndex = target.index
        }
    }

    /** Ends the drag (dropped or cancelled). */
    fun onDragEnd() {
        draggedIndex = null
        draggedOffset = 0f
    }
}
