package otaui

/** The update prompt's screen: [loading] while the update starts. */
data class OtaUiState(val loading: Boolean = false)
