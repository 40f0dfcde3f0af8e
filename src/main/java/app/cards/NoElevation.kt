package app.cards

import cards.CardDefaults
import cards.CardKind

/** The kind of a card that draws no elevation of its own (its shadow comes from its modifier): the default card colours. */
val NoElevation: CardKind = CardDefaults
