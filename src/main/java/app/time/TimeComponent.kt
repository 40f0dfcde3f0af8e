package app.time

/** The TimeComponent values that its callers name, in the order of their names. */
enum class TimeComponent {
    SECOND,
}
