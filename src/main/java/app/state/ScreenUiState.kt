package app.state

/**
 * What the robot's history screen shows besides the cleaning itself: whether the cleaning's
 * rooms are listed ([roomLayout]).
 */
data class ScreenUiState(
    val roomLayout: Boolean = false,
)
