package items

import app.listitem.ListItemControl

/**
 * A radio mark at the end of a list item, chosen when [selected]; the item's own click changes
 * it (the shape of app.listitems.ListItemData). [contentDescription] names it for tests and
 * accessibility; [flags] is the callers' default mask, kept as given.
 */
data class ItemLayout(val contentDescription: String?, val selected: Boolean, val flags: Int = 0) : ListItemControl
