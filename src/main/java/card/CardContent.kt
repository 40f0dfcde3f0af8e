package card

/** A card's texts: its [title] and the [label] it is read out by (blank for none). */
data class CardContent(val title: String, val label: String = "")
