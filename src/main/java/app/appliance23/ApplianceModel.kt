package app.appliance23

/**
 * Only the image token may be null; the translation is always present.
 */
data class ApplianceModel(
    val type: ApplianceModel2,
    val translation: String,
    val sanityImageToken: String?
)
