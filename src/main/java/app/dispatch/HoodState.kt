package app.dispatch

/** The state of a hood's turn-off dialog: whether it shows, and whether the hood is being turned off. */
data class HoodState(
    val isTurnOffDialogVisible: Boolean = false,
    val isTurningOff: Boolean = false,
)
