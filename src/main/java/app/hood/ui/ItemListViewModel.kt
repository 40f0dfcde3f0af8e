package app.hood.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel

/**
 * Holds the list items and derives the selected one from their isSelected flags.
 */
class ItemListViewModel(initialItems: List<ListItem> = emptyList()) : ViewModel() {
    val items: MutableState<List<ListItem>> = mutableStateOf(initialItems)

    val selectedItem: MutableState<ListItem?> = mutableStateOf(null)

    /**
     * Runs after items is set, so initial items already flagged as selected are reflected.
     */
    init {
        updateSelection()
    }

    /** Points [selectedItem] at the first item flagged as selected, or null. */
    fun updateSelection() {
        // With several items flagged, only the first one in list order is chosen.
        selectedItem.value = items.value.find { it.isSelected }
    }

    /** Replaces the items; an item whose id already exists takes the new values onto the existing entry. */
    fun setItems(newItems: List<ListItem>) {
        // The result follows the order and length of newItems; items absent from it are dropped.
        items.value = newItems.map { newItem ->
            items.value.find { it.id == newItem.id }?.let { existing ->
                existing.copy(
                    label = newItem.label,
                    detail = newItem.detail,
                    isSelected = newItem.isSelected,
                    isBusy = newItem.isBusy,
                    count = newItem.count,
                    isDisabled = newItem.isDisabled
                )
            } ?: newItem
        }
        // Must follow the assignment so the selection matches the new list.
        updateSelection()
    }
}
