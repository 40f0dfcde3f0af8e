package app.selection

import app.selection.model.SelectableItem

/**
 * A row of selectable [items] and the key of the chosen one ([selectedKey], null when none is
 * chosen). SelectionState is the search screens' other shape of it.
 */
data class SelectionState2(
    val items: List<SelectableItem> = emptyList(),
    val selectedKey: String? = null,
)
