package app.home2

/** The kind of a screen's status line: none showing, or an error. */
enum class StatusKind {
    NONE,
    ERROR,
}
