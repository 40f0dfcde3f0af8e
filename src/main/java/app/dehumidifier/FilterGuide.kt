package app.dehumidifier

/**
 * The filter guide model that FilterGuideFactory builds for an appliance and filter type: the
 * filter's texts and life value, its icon, and the replace and clean step lists. An unsupported
 * combination gets FilterGuide() with every field at its default.
 */
data class FilterGuide(
    val filterType: String? = null,
    val iconImageUrl: String? = null,
    val iconLocal: String? = null,
    val value: Int? = null,
    val valueText: String? = null,
    val name: String? = null,
    val filterName: String? = null,
    val status: String? = null,
    val filterStatusText: String? = null,
    val noFilterText: String? = null,
    val filterExpiresText: String? = null,
    val citationText: String? = null,
    val guideStepList: List<FilterStep> = emptyList(),
    val cleanGuideStepList: List<FilterStep> = emptyList(),
    val cleanTitle: String? = null,
    val isUpdatable: Boolean = false
)
