package app.ui.status

/** The StatusType values that its callers name, in the order of their names. */
enum class StatusType {
    Error,
    Normal,
}
