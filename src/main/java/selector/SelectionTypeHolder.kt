package selector

import app.hood.ui.ListItem

/** [ListItems] that offer the kinds to choose from: each item is one tab of the item selector. */
data class SelectionTypeHolder(val items: List<ListItem>) : ListItems
