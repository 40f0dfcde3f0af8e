package app.ui.status

/** The StatusType values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class StatusType {
    Error,
    Normal,
}
