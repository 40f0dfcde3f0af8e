package app.dispatch

/** The turn-off dialog of a hood as its screen reads it: whether it shows, and whether the hood is being turned off. */
data class HoodViewState(
    val showDialog: Boolean = false,
    val isTurningOff: Boolean = false,
)
