package bars

import cards.CardKind
import cards.CardStyle

/** The card style of a bar, drawn in the colours of [buttonStyle]. */
fun BarParams(buttonStyle: CardKind): CardStyle = CardStyle(buttonStyle)
