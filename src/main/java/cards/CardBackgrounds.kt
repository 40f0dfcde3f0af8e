package cards

/** The card kinds under the background names that the maps list picks them by. */
object CardBackgrounds {
    /** The primary card background: the theme's card fill ([DefaultCardBackground]). */
    @JvmField
    val primary: CardKind = DefaultCardBackground
}

/** A card style named by its [background] kind, with the default shape and no border. */
fun CardStyle(background: CardKind): CardStyle = CardStyle(kind = background)
