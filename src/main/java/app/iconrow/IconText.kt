package app.iconrow

/**
 * One item of a card's icon row: its [text], the name of its [icon], the [altText] read out for the
 * icon and the [spokenText] read out instead of the text (empty: the text itself is read).
 */
data class IconText(
    val text: String,
    val icon: String? = null,
    val altText: String? = null,
    val spokenText: String? = null,
)
