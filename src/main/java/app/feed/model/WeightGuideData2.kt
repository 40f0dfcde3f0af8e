package app.feed.model

/**
 * The overload guide of a washer (beside [WeightGuideData]): its header, its
 * rows and its load summary.
 */
data class WeightGuideData2(
    val headerText: String,
    val listOfGuidelines: List<FeedGuidelines2>,
    val weightGuideInfo: WeightGuideInfo2?,
) {
    val hasGuidelines: Boolean get() = listOfGuidelines.isNotEmpty()
    val hasHeaderText: Boolean get() = headerText.isNotEmpty()
    val hasWeightGuideInfo: Boolean get() = weightGuideInfo != null
}
