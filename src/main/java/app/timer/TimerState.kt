package app.timer

/**
 * A timer row's state: whether the timer runs, its length in seconds, the hour and minute values
 * its picker offers with their labels, and the picked hour and minute texts (null: derived from
 * the length).
 */
data class TimerState(
    val isRunning: Boolean = false,
    val durationSeconds: Long = 0L,
    val hourValues: List<*>? = null,
    val minuteValues: List<*>? = null,
    val hourLabels: List<*>? = null,
    val minuteLabels: List<*>? = null,
    val hourText: String? = null,
    val minuteText: String? = null,
)
