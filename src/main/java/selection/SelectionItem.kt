package selection

/** One chip of a selection row: its short label, icon size, long description, [id], and whether it is selected. */
data class SelectionItem(
    val labelShort: String,
    val iconSize: Int = 0,
    val descriptionLong: String? = null,
    val id: String,
    val isSelected: Boolean = false,
)
