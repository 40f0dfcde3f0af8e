package hood

/** The state of a hood filter (the entries callers name). */
enum class HoodFilterStatus {
    UNAVAILABLE,
}
