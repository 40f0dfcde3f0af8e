package app.listitem

/** The line of text under a list item's title. */
data class ListItemSubtitle(val text: String)
