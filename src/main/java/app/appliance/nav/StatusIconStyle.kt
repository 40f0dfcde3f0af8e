package app.appliance.nav

/** The StatusIconStyle values that its callers name, in the order of their names. */
enum class StatusIconStyle {
    Error,
    Normal,
}
