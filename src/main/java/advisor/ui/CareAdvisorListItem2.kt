package advisor.ui

/**
 * A setting the care advisor suggests, in the shape its view model builds
 * (beside [CareAdvisorListItem]): the setting's [label] (the program's name for the program
 * setting, else empty), its [key] and its [value].
 */
data class CareAdvisorListItem2(
    val label: String,
    val key: String,
    val value: String,
)

/** The care advisor's suggested program as one favorite: its [label] and its settings [items]. */
data class AdvisorFavorite(
    val label: String,
    val items: List<CareAdvisorListItem2>,
)
