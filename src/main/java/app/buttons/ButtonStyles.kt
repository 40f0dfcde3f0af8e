package app.buttons

import cards.CardKind
import cards.DefaultCardStyle

/** The card kinds that button bars are drawn in. */
object ButtonStyles {
    /** The standard card: the theme's card background and content colour. */
    @JvmField
    val Default: CardKind = DefaultCardStyle
}
