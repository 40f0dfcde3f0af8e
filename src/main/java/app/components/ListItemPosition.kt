package app.components

/** Where an item stands in its list, which decides the corners and dividers its row is drawn with. */
enum class ListItemPosition { Single, First, Middle, Last }

/** The position of the item at [index] in [items]. */
fun listItemPosition(index: Int, items: List<*>): ListItemPosition = when {
    items.size <= 1 -> ListItemPosition.Single
    index == 0 -> ListItemPosition.First
    index == items.size - 1 -> ListItemPosition.Last
    else -> ListItemPosition.Middle
}
