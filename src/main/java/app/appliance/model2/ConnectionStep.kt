package app.appliance.model2

/** The ConnectionStep values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class ConnectionStep {
    NONE,
}
