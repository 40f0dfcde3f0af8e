package devicestate

/** The FilterState values that its callers name, in the order of their names. */
enum class FilterState {
    DIRTY,
}
