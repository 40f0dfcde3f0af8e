package app.ui4

import cards.CardKind

/**
 * A card's tap, in the shape that card callers build it: the [kind] of card it is drawn as and
 * what a tap does; invoking it taps.
 */
class ClickHandler2(val kind: CardKind, val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
