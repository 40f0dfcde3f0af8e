package settings.sound

/**
 * What a collapsible panel shows: whether it is visible ([isVisible]), expanded ([isExpanded]) and
 * loading ([isLoading]). The shape of UiState that CallbackDispatcher (kinds 18 to 24) reads.
 */
data class UiState2(
    val isVisible: Boolean,
    val isExpanded: Boolean,
    val isLoading: Boolean,
)
