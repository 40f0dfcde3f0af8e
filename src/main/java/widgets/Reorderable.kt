package widgets

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import org.burnoutcrew.reorderable.ReorderableItem as LibraryReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState
import org.burnoutcrew.reorderable.ReorderableState
import org.burnoutcrew.reorderable.detectReorderAfterLongPress

/**
 * A row of a reorderable list in the form the zone rows call it (positional, a null [modifier] for
 * none): the reorderable library's ReorderableItem.
 */
@Composable
fun LazyItemScope.ReorderableItem(
    state: ReorderableLazyListState,
    key: Any?,
    modifier: Modifier?,
    index: Int?,
    orientationLocked: Boolean,
    content: @Composable BoxScope.(isDragging: Boolean) -> Unit,
) {
    LibraryReorderableItem(state, key, modifier = modifier ?: Modifier, index = index, orientationLocked = orientationLocked, content = content)
}

/** Lets a long press on the row start dragging it in the list of [state]. */
fun Modifier.dragToReorder(state: ReorderableState<*>): Modifier = detectReorderAfterLongPress(state)
