package app.summary

/** The SummaryPosition values that its callers name, in the order of their names. */
enum class SummaryPosition {
    TOP,
}
