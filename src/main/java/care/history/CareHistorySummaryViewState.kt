package care.history

import history.HistorySummary

/**
 * What the care history summary shows: whether it is loading ([isLoading]), the error text when
 * loading failed ([errorMessage]) and the loaded [summary].
 */
data class CareHistorySummaryViewState(
    val isLoading: Boolean = true,
    val errorMessage: String? = null,
    val summary: HistorySummary? = null,
)
