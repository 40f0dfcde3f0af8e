package hood

import app.brightness.ProductTier

/**
 * The odor filter a hood works with, as stored in the hood's settings ("hood_odor_filter_type"):
 * none chosen ([UNAVAILABLE]), nothing stored yet ([UNKNOWN]), ducted (air out of the house, no odor
 * filter: [DUCT]) or one of the recirculation filter tiers of [ProductTier]. The stored value is the
 * entry's name (placeholder).
 */
enum class FilterType {
    UNAVAILABLE,
    UNKNOWN,
    DUCT,
    ECO,
    ECO_EDITION_II,
    MIDRANGE,
    PREMIUM,
    PREMIUM_EDITION_II;

    /** The odor filter tier that this type stands for; UNAVAILABLE for a hood without one. */
    fun productTier(): ProductTier = ProductTier.parse(name)

    companion object {
        /** The type stored as [value]; UNKNOWN for an empty or unknown value. */
        fun fromValue(value: String?): FilterType =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN

        /** The types with an odor filter that can be switched on: the recirculation tiers. */
        fun activatableTypes(): List<FilterType> = entries.filter { it.productTier() != ProductTier.UNAVAILABLE }
    }
}
