package app.screenstate

/** A screen's state as its bottom button reads it. */
data class ScreenUiState(val buttonText: String = "")
