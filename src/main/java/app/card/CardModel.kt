package app.card

/** A card of a list: its [title] and [subtitle] (read out together). */
data class CardModel(
    val title: String,
    val subtitle: String,
)
