package history

/** One entry of a history list: what happened ([title]) and when ([timestamp], ms since the epoch). */
data class HistoryItemEntry(val title: String, val timestamp: Long)

/** A history list row: its [entry], and whether its details are shown ([expanded]). */
data class HistoryItem(val entry: HistoryItemEntry, val expanded: Boolean = false)
