package app.brightness

/** The odor filter variant of a hood (by the tier of the filter it holds). */
enum class FilterVariant {
    STANDARD,
    PLUS,
    PRO,
    DUCT,
    UNAVAILABLE;

    companion object {
        /** ECO tiers are STANDARD, MIDRANGE is PLUS, PREMIUM tiers are PRO. */
        fun of(tier: ProductTier): FilterVariant = when (tier) {
            ProductTier.ECO, ProductTier.ECO_EDITION_II -> STANDARD
            ProductTier.MIDRANGE -> PLUS
            ProductTier.PREMIUM, ProductTier.PREMIUM_EDITION_II -> PRO
            ProductTier.UNAVAILABLE -> UNAVAILABLE
        }
    }
}
