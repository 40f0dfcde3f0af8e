package app.timer3

/**
 * The state of an appliance's timer screen: whether the timer can be set ([isTimerEnabled]), runs
 * ([isTimerRunning]), the text of its set/stop button and whether the timer is flagged as changed
 * ([isTimerFlagged]).
 */
data class TimerViewState(
    val isTimerEnabled: Boolean = false,
    val isTimerRunning: Boolean = false,
    val setOrStopButtonText: String = "",
    val isTimerFlagged: Boolean = false,
)
