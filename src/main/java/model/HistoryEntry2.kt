package model

/**
 * One entry of an appliance's history list as the dish screens' state reducer rebuilds it (the
 * second shape of [HistoryEntry]): its list [item] state and its [details].
 */
data class HistoryEntry2(
    val item: HistoryItemState,
    val details: Any?,
) {
    companion object {
        fun create(item: HistoryItemState, details: Any?): HistoryEntry2 = HistoryEntry2(item, details)
    }
}

/** The state of a history list item: whether it loads, and the error it failed with (null when none). */
data class HistoryItemState(
    val isLoading: Boolean = false,
    val error: String? = null,
)
