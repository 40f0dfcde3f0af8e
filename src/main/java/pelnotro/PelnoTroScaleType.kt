package pelnotro

/** How a [PelnoTroScale]'s score is read: as a share of its maximum, or as a level among its steps. */
enum class PelnoTroScaleType {
    PERCENTAGE,
    LEVEL,
}
