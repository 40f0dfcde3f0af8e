package timers

/** The state of a timer: its length in seconds, null when it has none. */
class TimerState(val durationSeconds: Int? = null)
