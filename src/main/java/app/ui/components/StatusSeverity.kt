package app.ui.components

/** The StatusSeverity values that its callers name, in the order of their names. */
enum class StatusSeverity {
    Error,
    Normal,
}
