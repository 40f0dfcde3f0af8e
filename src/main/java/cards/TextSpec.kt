package cards

/** The [text] of a card's title. */
data class TextSpec(val text: String?)
