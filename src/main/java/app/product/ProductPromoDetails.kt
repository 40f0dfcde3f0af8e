package app.product

/**
 * The promotion of a product's details screen: the promo code shown on its badge (blank when the
 * product has none), and the promotion's title and description.
 */
data class ProductPromoDetails(
    val promoCode: String,
    val promoTitle: String,
    val promoDescription: String,
) {
    /** A promotion without a code: its label (the title) and its text (the description). */
    constructor(promoLabel: String, promoText: String) : this("", promoLabel, promoText)
}
