package app.chips

/**
 * One chip of a chip row: the item it stands for ([data], e.g. a favourite) and whether it is
 * marked. The chip shows [label].
 */
data class ChipItem(
    val data: Any,
    val isHighlighted: Boolean,
) {
    /** The text on the chip: the item itself when it is text, else its own description. */
    val label: String
        get() = (data as? CharSequence)?.toString() ?: data.toString()
}

/**
 * The extra chip at the end of a chip row that adds an item: the [iconTag] names its icon for
 * tests, [contentDescription] is read out, [isVisible] and [enabled] tell whether it shows and
 * reacts.
 */
data class FavoritesContentState(
    val iconTag: String,
    val contentDescription: String,
    val isVisible: Boolean,
    val enabled: Boolean,
)
