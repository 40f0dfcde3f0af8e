package ab

/** A row of a favourite card: its [icon] (a drawable; 0 for none), its [text], [highlighted] or not; [mask] is the compiled call's default mask. */
data class FavoriteCardRow(
    val icon: Int,
    val text: String,
    val highlighted: Boolean = false,
    val trailing: Any? = null,
    val mask: Int = 0,
)
