package models

/**
 * A list item of a control card: its [title], the [summary] under it, and the [hints] offered
 * beside it with the text [hintText] on their button; [onHintClick] runs when that button is tapped.
 */
data class ListItemModel(
    val title: String,
    val summary: String? = null,
    val hints: ListItemHints = ListItemHints(),
    val hintText: String? = null,
    val onHintClick: () -> Unit = {},
)

/** The hints a list item offers ([items], the hint texts; none by default). */
data class ListItemHints(val items: List<String> = emptyList())
