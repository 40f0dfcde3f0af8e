package app.cards

import cards.CardDefaults
import cards.CardKind

/** The default kind of a content card (cards.CardDefaults), under the name the feed cards give it. */
val DefaultCardVariant: CardKind = CardDefaults
