package clock

/** A wall-clock time of day: [hour] (0-23) and [minute] (0-59). */
data class ClockTime(val hour: Int, val minute: Int)
