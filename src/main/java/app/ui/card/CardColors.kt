package app.ui.card

import cards.CardDefaults
import cards.CardKind

/** The card kinds a content card is drawn in. */
object CardColors {
    /** The default card. */
    val default: CardKind = CardDefaults
}
