package app.cards

/** A card with a button that opens a link; [link] is null for a button without one. */
data class ButtonCard(val link: String?)
