package drag

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.GraphicsLayerScope

/** A row's place in a reorderable list: its index [a] and its key [b]. */
data class ReorderPosition(val a: Int, val b: Any?)

/**
 * A drag that was let go and whose row moves back into place: [c] is that row's position (null
 * while none moves back) and [offset] how far it still is from its place.
 */
class CancelledDrag {
    val c: MutableState<ReorderPosition?> = mutableStateOf(null)
    val offset: MutableState<Float> = mutableStateOf(0f)
}

/**
 * The drag state of a reorderable lazy list over [listState] (app.ui10.ReorderableItem reads it):
 * [k] holds the row being dragged (null while none), [offset] how far it is dragged, and [f]
 * the row moving back after a drag was let go.
 */
class ReorderDragState(val listState: LazyListState) {
    val k: MutableState<LazyListItemInfo?> = mutableStateOf(null)
    val offset: MutableState<Float> = mutableStateOf(0f)
    val f: CancelledDrag = CancelledDrag()

    /** The key of the dragged row [item]. */
    fun k(item: LazyListItemInfo): Any = item.key

    /** The index of the row being dragged, or null. */
    fun f(): Int? = k.value?.index
}

/**
 * The layer of a lifted row: kind 0, the dragged row, follows the drag ([ReorderDragState.offset]); kind 1,
 * a row moving back after a drag, follows [CancelledDrag.offset]. A row that is not [enabled]
 * stays in place.
 */
class i_2(val enabled: Boolean, val state: ReorderDragState, val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        if (!enabled) return
        scope.translationY = if (kind == 0) state.offset.value else state.f.offset.value
    }
}
