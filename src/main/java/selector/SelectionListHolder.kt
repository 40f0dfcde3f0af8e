package selector

import app.hood.ui.ListItem

/** [ListItems] that offer a list of entries to choose from: each item is one tab of the item selector. */
data class SelectionListHolder(val items: List<ListItem>) : ListItems
