package app.display

/**
 * What a program, option or level shows in a list: its [icon] name, [title] and [description];
 * a placeholder item stands in for a value that is not set.
 */
data class DisplayItem(
    val icon: String = "",
    val title: String = "",
    val description: String = "",
    val isPlaceholder: Boolean = false,
)
