package app.time

/** The TimeScale values that its callers name, in the order of their names. */
enum class TimeScale {
    MINUTE,
    TICK,
}
