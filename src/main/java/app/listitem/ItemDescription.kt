package app.listitem

/** The description line under a list item's title. */
data class ItemDescription(val text: String)
