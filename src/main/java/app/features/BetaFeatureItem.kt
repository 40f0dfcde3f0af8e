package app.features

/**
 * One line of the beta feature notes (the routines beta sheet): its [text] and the name of the
 * icon drawn before it, or null for a plain text line.
 */
data class BetaFeatureItem(
    val text: String,
    val icon: String?,
)
