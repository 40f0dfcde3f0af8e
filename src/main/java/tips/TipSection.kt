package tips

/**
 * A section of the tips screen: its [heading] and [description] (the section's title row), its
 * [title] and [body] text, and its tip rows ([items]).
 */
data class TipSection(
    val heading: String = "",
    val description: String = "",
    val title: String = "",
    val body: String = "",
    val items: List<Item> = emptyList(),
) {
    /** One tip row: its title and the name of its icon. */
    data class Item(val title: String = "", val iconType: String? = null)
}
