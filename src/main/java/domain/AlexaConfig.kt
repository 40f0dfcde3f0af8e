package domain

/** The linking configuration of the voice assistant, its optional texts given as empty strings. */
data class AlexaConfig(
    val authorizationUrl: String,
    val lwaFallbackUrl: String,
    val skillStage: String,
    val applicationId: String,
    val productId: String,
)
