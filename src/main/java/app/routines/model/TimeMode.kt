package app.routines.model

/** How a routine's time task gets its time: a fixed time of day, or the time it is opened at. */
enum class TimeMode {
    FIXED,
    CURRENT,
}
