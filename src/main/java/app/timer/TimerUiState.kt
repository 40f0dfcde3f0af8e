package app.timer

/** A running timer as its countdown shows it: the seconds left of [totalSeconds], and the [label] under the count. */
data class TimerUiState(
    val remainingSeconds: Int = 0,
    val totalSeconds: Int = 0,
    val label: String? = null,
)
