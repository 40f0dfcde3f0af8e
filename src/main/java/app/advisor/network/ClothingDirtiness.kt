package app.advisor.network

/**
 * How soiled the garments are, as the care advisor asks it. The constants are those that the
 * label mapping (app.ui10.soilLevelLabel, an exhaustive when) names, in its order.
 */
enum class ClothingDirtiness {
    VERY_LIGHT,
    LIGHT,
    NORMAL,
    DIRTY,
    VERY_DIRTY,
}
