package app.format

/** The DurationFormat values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class DurationFormat {
    Abbreviated,
    Short,
}
