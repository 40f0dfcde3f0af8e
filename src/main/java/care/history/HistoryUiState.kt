package care.history

/** The state of the appliance history screen: whether its history is loading. */
data class HistoryUiState(val isLoading: Boolean = false)
