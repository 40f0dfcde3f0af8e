package carehistory

import model.HistoryEntry

/** What the history section of an appliance shows: its list of entries or its summary card. */
sealed interface CareHistoryViewState

/** The appliance's history as a list of [entries] (empty: the empty state). */
data class HistoryEntriesState(val entries: List<HistoryEntry>) : CareHistoryViewState

/** One figure of the history summary: its [label], its [value] and the [unit] beside it. */
data class SummaryMetric(val label: String, val value: String, val unit: String)

/** The appliance's history as a summary card: its [title] and its [metrics]. */
data class HistorySummaryState(val title: String, val metrics: ArrayList<SummaryMetric>) : CareHistoryViewState
