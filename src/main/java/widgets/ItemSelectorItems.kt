package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import selector.ListItems
import selector.SelectionListHolder
import selector.SelectionTypeHolder

/**
 * The item selector ([app.ui10.ItemSelector]) over [items], the item labelled [selected] chosen; a
 * tap hands the chosen item's id to [onSelect].
 */
@Composable
fun ItemSelector(
    modifier: Modifier = Modifier,
    items: ListItems,
    selected: String,
    onSelect: (Any?) -> Any?,
) {
    val list = when (items) {
        is SelectionTypeHolder -> items.items
        is SelectionListHolder -> items.items
    }
    app.ui10.ItemSelector(
        modifier = modifier,
        enabled = true,
        items = items,
        selectedId = list.firstOrNull { it.label == selected }?.id,
        onItemSelection = { id -> onSelect(id) },
    )
}
