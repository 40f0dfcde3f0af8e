package app.ui.components

/** The StatusSeverity values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class StatusSeverity {
    Error,
    Normal,
}
