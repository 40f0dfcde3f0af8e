package app.cards

/** A card that opens a link when tapped; [link] is null for a card without one. */
data class LinkCard(val link: String?)
