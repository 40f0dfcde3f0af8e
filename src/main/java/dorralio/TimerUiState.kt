package dorralio

/**
 * What the timer screen shows: the seconds left ([remainingSeconds]), whether the count runs
 * ([isRunning]) or has reached zero ([isFinished]), the clock time the appliance turns off at
 * ([turnOffTime], "HH:mm"), and whether the dialog asking to replace a running timer shows.
 */
data class TimerUiState(
    val remainingSeconds: Long = 0,
    val isRunning: Boolean = false,
    val isFinished: Boolean = false,
    val turnOffTime: String = "",
    val showOverrideDialog: Boolean = false,
)
