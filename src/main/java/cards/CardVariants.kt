package cards

/** The card kinds under the names the recipe screens pick them by. */
object CardVariants {
    /** A card drawn on the page's own background, set off by its outline: the flat kind. */
    @JvmField
    val outlined: CardKind = CardVariant.Flat
}
