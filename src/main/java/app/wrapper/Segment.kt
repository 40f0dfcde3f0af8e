package app.wrapper

/** The Segment values that its callers name, in the order of their names. */
enum class Segment {
    EMPTY,
}
