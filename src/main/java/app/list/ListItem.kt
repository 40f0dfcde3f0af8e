package app.list

/**
 * An item of a row of tabs or of a list: the [text] it shows and, under it, an optional
 * [secondaryText] (the chill drinks screen's drink sizes: "33 cl", "1 l" with "Big").
 */
data class ListItem(
    val text: String,
    val secondaryText: String? = null,
)
