package app.appliance.model2

/** The ConnectionStep values that its callers name, in the order of their names. */
enum class ConnectionStep {
    NONE,
}
