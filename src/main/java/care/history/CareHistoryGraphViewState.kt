package care.history

import app.usage.ProbeConfig
import app.usage.ProbeConfigResult

/** The history graph screen's state: the loading state and selection ([graphState]) and the chart built from it ([content]). */
data class CareHistoryGraphViewState(
    val graphState: ProbeConfig,
    val content: ProbeConfigResult,
) {
    /** Whether the graph is loading and the error message to show, if any. */
    val status: HistoryLoadStatus
        get() = HistoryLoadStatus(graphState.isLoading, graphState.errorMessage)
}

data class HistoryLoadStatus(val isLoading: Boolean, val message: String?)
