package wellbeing

/**
 * One step of draining a dehumidifier, as its drain instructions list it: the way of draining
 * ([mode]), its title, headline and description (already resolved texts) and its image.
 */
data class DrainStep(
    val mode: DrainMode,
    val title: String,
    val headline: String,
    val description: String,
    val image: String,
)
