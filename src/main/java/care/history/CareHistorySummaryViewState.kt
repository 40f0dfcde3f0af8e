package care.history

import history.HistorySummary

/**
 * What the care history summary shows: whether it is loading ([isLoading]), whether a loaded summary
 * is still unseen ([hasNotifications]), the error text when loading failed ([errorMessage]) and the
 * loaded [summary].
 */
data class CareHistorySummaryViewState(
    val isLoading: Boolean = true,
    val hasNotifications: Boolean = false,
    val errorMessage: String? = null,
    val summary: HistorySummary? = null,
)
