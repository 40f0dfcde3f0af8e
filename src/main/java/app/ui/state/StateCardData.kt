package app.ui.state

/** What a list's state card shows: its [message], or a progress indicator while it [isLoading]. */
data class StateCardData(val message: String? = null, val isLoading: Boolean = false)
