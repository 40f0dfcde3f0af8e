package dragdrop

import androidx.compose.foundation.lazy.LazyListState
import org.burnoutcrew.reorderable.ReorderableLazyListState

/**
 * The drag state of a list whose rows can be dragged into a new order (the room list of a
 * robot's map, app.lorlator.ListBodyLambda): the reorderable library's state [reorderState], and
 * the scroll state of its list ([listState], a field for the Java callers).
 */
class DragDropState(val reorderState: ReorderableLazyListState) {
    @JvmField
    val listState: LazyListState = reorderState.listState
}
