package card

import cards.CardDefaults
import cards.CardKind
import cards.CardStyle

/** The kinds of the app's cards. */
enum class AppCardType(val kind: CardKind) {
    /** The standard card. */
    Default(CardDefaults),
}

/** The style of a card of [type]. */
fun AppCardStyle(type: AppCardType): CardStyle = CardStyle(type.kind)
