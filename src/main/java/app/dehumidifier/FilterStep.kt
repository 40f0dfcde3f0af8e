package app.dehumidifier

/**
 * One step of a filter guide, as FilterGuideFactory builds it: either a numbered step with a text
 * (stepNum, stepText), or a titled step with an image and its detail lines (stepTitle, imageLocal,
 * stepDetails).
 */
data class FilterStep(
    val stepNum: String? = null,
    val stepText: String? = null,
    val stepTitle: String? = null,
    val imageLocal: String? = null,
    val stepDetails: List<String>? = null
)
