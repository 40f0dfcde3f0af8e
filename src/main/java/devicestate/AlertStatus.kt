package devicestate

/** The AlertStatus values that its callers name, in the order of their names. */
enum class AlertStatus {
    Active,
}
