package clothing

/**
 * The groups the care advisor sorts garment types into on its clothing type step (the tabs above
 * the types): all types, then everyday care, delicates, sport, home comfort and special care. The
 * constants are those that CareAdvisorViewModel's category labels (an exhaustive when) name, in
 * its order.
 */
enum class ClothingCategory {
    ALL,
    EVERYDAY_CARE,
    DELICATES,
    SPORT,
    HOME_COMFORT,
    SPECIAL_CARE,
}
