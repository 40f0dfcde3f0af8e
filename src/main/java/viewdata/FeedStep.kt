package viewdata

/** One step of a feed card: its type, number, image, text and augmented-reality action. */
data class FeedStep(
    val stepType: Int,
    val stepNumber: String,
    val imagePath: String?,
    val text: String,
    val arActionType: Any?,
)
