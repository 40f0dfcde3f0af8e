package drag

import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation

/**
 * The pointer handling of an item of a reorderable list ([state] is the item's drag state): a long
 * press starts a drag, and the drag's moves are taken by the item so the list under it does not
 * scroll while it is dragged.
 */
class ItemPointerHandler(
    private val state: ItemSpec,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {

    override suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        pointerInputScope.detectDragGesturesAfterLongPress { change, _ -> change.consume() }
    }
}
