package app.listitems

import app.listitem.ListItemControl

/**
 * A radio button at the end of a list item, chosen when [selected]; the item's own click changes
 * it. [contentDescription] names it for tests and accessibility; [flags] is the callers' default
 * mask, kept as given.
 */
data class ListItemData(val contentDescription: String?, val selected: Boolean, val flags: Int = 0) : ListItemControl
