package care.history.model

import app.care.scheduler.data.MonthSummary

/**
 * The state of the care month history screen: loading and error flags, the cycles of the selected
 * month, the months to pick from, the history card, the statistics of the month, the graph and the
 * screen's icon.
 */
data class CareHistoryState(
    val isLoading: Boolean = false,
    val error: String? = null,
    val cycles: List<Any?> = emptyList(),
    val months: List<MonthSummary> = emptyList(),
    val selectedMonth: MonthSummary? = null,
    val historyCard: HistoryCardState = HistoryCardState(),
    val statistics: Any? = null,
    val graph: Any? = null,
    val iconName: String = "ic_history",
    val icon: HistoryIcon = HistoryIcon(),
)

/** The history card of the screen: shown or not, its title and text, and its entries. */
data class HistoryCardState(
    val isVisible: Boolean = false,
    val title: String? = null,
    val text: String? = null,
    val entries: List<Any?> = emptyList(),
)

/** The icon of the history screen. */
class HistoryIcon
