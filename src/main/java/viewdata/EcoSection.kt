package viewdata

/** The eco section of the time items: its [title] and the scores. */
data class EcoSection(
    val title: String,
    val items: List<EcoItem>,
) : TimeItem()
