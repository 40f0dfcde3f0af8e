package app.cards

/** What a fridge cavity's card shows: its status line, image name, title and spoken label. */
data class CavityCardState(
    val status: String,
    val image: String,
    val title: String,
    val accessibilityLabel: String,
)
