package app.time

/** A span of time as a unit of durations, with its length in [seconds]. */
enum class TimeSpan(val seconds: Long) {
    HOUR(3_600L),
    DAY(86_400L),
}
