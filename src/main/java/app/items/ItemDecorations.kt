package app.items

/** A badge of a list item, with its accessibility description. */
data class ItemBadge(val text: String, val description: String)

/** An icon of a list item, with its accessibility description. */
data class ItemIcon(val iconRes: Int, val description: String)
