package app.appliance.nav

/** The StatusIconStyle values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class StatusIconStyle {
    Error,
    Normal,
}
