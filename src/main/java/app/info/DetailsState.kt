package app.info

/**
 * What a care cycle's details card shows: the [title] row with its [subtitle] above it, and the
 * body [lines] listed underneath (app.care.cycle.SettingsContent, indexes 0 and 1).
 */
data class DetailsState(
    val title: String,
    val subtitle: String,
    val lines: List<String>,
)
