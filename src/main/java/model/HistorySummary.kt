package model

/**
 * One figure of an appliance's monthly usage summary (cycles run, energy or water used): its
 * [title], the [value] as shown, the [units] text beside it, and the screen reader [label] that
 * reads title, value and unit together.
 */
data class HistoryEntry(
    val title: String,
    val value: String,
    val units: String,
    val label: String,
)

/**
 * The monthly usage summary of an appliance: the month's [title], the [summary] that a screen
 * reader speaks for the whole card (the title followed by each entry's label), and its [items].
 */
data class HistorySummary(
    val title: String,
    val summary: String,
    val items: List<HistoryEntry>,
)
