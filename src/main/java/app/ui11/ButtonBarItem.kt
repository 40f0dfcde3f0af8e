package app.ui11

import cards.CardKind

/** A tappable card: the [kind] of card it is drawn as and what a tap does ([onClick], a composable-free action). */
class ButtonBarItem(val kind: CardKind, val onClick: Any?)
