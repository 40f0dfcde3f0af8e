package app.pelrovo.ui

/**
 * One entry of the dosage guide in the shape the guide screen builds it: the name of its icon
 * (without the ".svg" suffix), its title and its text (the first-commit
 * [PelrovoDosageGuideInfoDataItem] names the same parts icon, header and description).
 */
data class PelrovoDosageGuideInfoDataItem2(
    val iconNamePathWithoutSvg: String,
    val title: String,
    val content: String,
)
