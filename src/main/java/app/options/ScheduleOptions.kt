package app.options

/** When a scheduled task runs: after [delayMillis]. */
data class ScheduleOptions(val delayMillis: Long = 0L)
