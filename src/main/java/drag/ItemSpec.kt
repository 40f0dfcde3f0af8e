package drag

import androidx.compose.foundation.lazy.LazyListState
import org.burnoutcrew.reorderable.DragCancelledAnimation
import org.burnoutcrew.reorderable.ReorderableLazyListState
import kotlinx.coroutines.CoroutineScope

/**
 * The drag state of an item of a reorderable list (the favourites list's cards). Where a reorderable
 * list remembered it (CalneTecTypeDependant's rememberReorderState), it follows that list's state
 * ([reorderState], the reorderable list library's).
 */
class ItemSpec() {
    var reorderState: ReorderableLazyListState? = null
        private set

    /**
     * The drag state of [listState]'s items: [onMove] moves an item from one position to another,
     * [canDragOver] tells whether an item may pass another, [onDragEnd] hears where a drag ended.
     */
    constructor(
        listState: LazyListState,
        scope: CoroutineScope,
        maxScrollPerFrame: Float,
        onMove: Function2<Any?, Any?, Any?>,
        onDragEnd: Function2<Any?, Any?, Any?>?,
        canDragOver: Function2<Any?, Any?, Any?>?,
        dragCancelledAnimation: DragCancelledAnimation,
    ) : this() {
        reorderState = ReorderableLazyListState(
            listState,
            scope,
            maxScrollPerFrame,
            { from, to -> onMove(from, to) },
            canDragOver?.let { check -> { from, to -> check(from, to) == true } },
            onDragEnd?.let { end -> { from, to -> end(from, to) } },
            dragCancelledAnimation,
        )
    }
}
