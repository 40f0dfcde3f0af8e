package states

/** The state a screen's view model holds. */
interface UiState
