package app.ui11

import cards.CardDefaults
import cards.CardKind

/** The standard card, as the cards of this package name it. */
val CardStyleDefaults: CardKind get() = CardDefaults
