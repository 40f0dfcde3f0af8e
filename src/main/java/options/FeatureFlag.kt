package options

import cleaning.CleaningFeature

/**
 * One setting row of a robot cleaner's cleaning options sheet: which [feature] it is and whether
 * it can be changed ([enabled]); a row that is shown but turned off has enabled false.
 */
data class FeatureFlag(
    val feature: CleaningFeature,
    val enabled: Boolean,
)
