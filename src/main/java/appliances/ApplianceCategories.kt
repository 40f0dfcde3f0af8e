package appliances

import app.appliance.model.ApplianceType

/** The product areas the feed's analytics sort appliances into. */
enum class ApplianceCategories {
    Wellbeing,
    Care,
    Taste,
    Other,
}

/**
 * The area of an appliance type: air, climate and floor-care appliances are Wellbeing, washers,
 * dryers and dishwashers Care, and the kitchen appliances Taste.
 */
val ApplianceType.category: ApplianceCategories
    get() = when {
        name.startsWith("Wellbeing") || name.startsWith("Purifier") -> ApplianceCategories.Wellbeing
        isCare() || isDishwasher() -> ApplianceCategories.Care
        isOven() || isHob() || this == ApplianceType.Hood || isFridge() -> ApplianceCategories.Taste
        else -> ApplianceCategories.Other
    }
