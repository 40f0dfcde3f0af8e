/*
 * Finds the selected item's position by id. If it is found, it launches a separate scroll on
 * coroutineScope. Nothing happens when no item is selected or its id is missing from items.
 */
package app.hood.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope as ActionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SelectAndScrollCoroutine(
    val selectedItem: ListItem?,
    val items: List<ListItem>,
    val config: ListState,
    val coroutineScope: ActionHandler,
    val scrollState: LazyListState,
    val targetIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val listItem = selectedItem
        if (listItem != null) {
            val i = items.indexOfFirst { it.id == listItem.id }
            if (i >= 0) {
                // The optional leading item shifts every row by one.
                val scrollIndex = if (config.hasLeadingItem) i + 1 else i
                // targetIndex is passed as the scroll offset, not as an index. For example, an
                // item at position 2 with a leading entry scrolls to index 3.
                coroutineScope.launch(block = ScrollToItemCoroutine(scrollState, scrollIndex, targetIndex))
            }
        }
    }
}
