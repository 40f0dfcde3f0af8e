package app.cooktop

/**
 * A cooktop rating level, from Excellent down to Poor, or None when there is no rating; switches
 * over it go through app.mapping2.ComponentBrinoLin.
 */
enum class QualityRating {
    Excellent,
    VeryGood,
    Good,
    None,
    Poor,
}
