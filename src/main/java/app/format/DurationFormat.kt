package app.format

/** The DurationFormat values that its callers name, in the order of their names. */
enum class DurationFormat {
    Abbreviated,
    Short,
}
