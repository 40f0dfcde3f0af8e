package app.cards

import cards.CardDefaults
import cards.CardKind

/** The default kind of card: the default card colours. */
val DefaultCardKind: CardKind = CardDefaults
