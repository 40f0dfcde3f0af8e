package app.cards

/** How a card is drawn: its [background]. */
data class CardSpec(val background: CardBackground = CardBackground.Default)
