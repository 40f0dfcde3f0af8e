package app.analytics2

/** A timer screen's duration ([hours], [minutes]; null while not known) and whether it runs. */
data class TimerScreenState(
    val hours: Int?,
    val minutes: Int?,
    val isRunning: Boolean,
)
