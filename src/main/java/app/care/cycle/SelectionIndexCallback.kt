package app.care.cycle

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.hood.ui.ListItem
import app.presets.PresetItem

/** Reports the index of the preset with the given id, or 0 when none matches. */
internal fun selectionIndexCallback(
    items: List<PresetItem>,
    onIndexChange: (Int) -> Unit
): (String) -> Unit =
    { id ->
        onIndexChange(items.indexOfFirst { it.id.toString() == id }.takeIf { it != -1 } ?: 0)
    }

/** Reports the index of the item with the given id, or -1 when none matches. */
internal fun selectionIndexCallbackForScroll(
    items: List<ListItem>,
    onIndexChange: (Int) -> Unit
): (String) -> Unit =
    { id ->
        onIndexChange(items.indexOfFirst { it.id == id })
    }

/** Reports the index of the selected item, or -1 when none matches. */
internal fun selectionIndexCallbackForScrollListItem(
    items: List<ListItem>,
    onIndexChange: (Int) -> Unit
): (String) -> Unit =
    { selectedItemId ->
        onIndexChange(items.indexOfFirst { it.id == selectedItemId })
    }

/** Reports the index of the newly selected item, or -1 when none matches. */
internal fun newSelectionIndexCallbackListItem(
    items: List<ListItem>,
    onIndexChange: (Int) -> Unit
): (String) -> Unit =
    { newSelectedItemId ->
        onIndexChange(items.indexOfFirst { it.id == newSelectedItemId })
    }

/** Lazy column content with one row per item; a tapped row reports its id. */
internal fun selectionListContent(
    items: List<ListItem>,
    onItemClick: (String) -> Unit
): LazyListScope.() -> Unit =
    {
        items(items, key = { it.id }) { item ->
            Text(
                text = item.id,
                modifier = Modifier.clickable { onItemClick(item.id) }
            )
        }
    }
