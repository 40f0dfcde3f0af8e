package app.progress

/** The ProgressSize values that its callers name, in the order of their names. */
enum class ProgressSize {
    BIG,
}
