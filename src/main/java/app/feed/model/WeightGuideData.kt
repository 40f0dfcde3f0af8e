/*
 * Weight guide content whose three flags are computed once at construction. They record whether
 * there are guidelines, whether the header text is non-empty, and whether guide info is present.
 */
package app.feed.model

data class WeightGuideData(
    val headerText: String,
    val listOfGuidelines: List<FeedGuidelines>,
    val weightGuideInfo: WeightGuideInfo?
) {
    val hasGuidelines: Boolean = listOfGuidelines.isNotEmpty()
    val hasHeaderText: Boolean = headerText.isNotEmpty()
    val hasWeightGuideInfo: Boolean = weightGuideInfo != null
}
