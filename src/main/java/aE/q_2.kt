package aE

import drag.ItemSpec
import kotlinx.coroutines.CoroutineScope

/**
 * The first effect of a remembered reorder state (CalneTecTypeDependant's rememberReorderState), as
 * the library's own: each time the shown items change, the dragged item is laid out again.
 */
class q_2(private val state: ItemSpec, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reorder = state.reorderState ?: return
        ReorderableInternals.visibleItemsChanged(reorder).collect { ReorderableInternals.onDrag(reorder, 0, 0) }
    }
}
