package app.continuation2

/** A row of a list: its [type] (which kind of row the list draws) and its [text]. */
data class ListItem(val type: Int, val text: String = "")
