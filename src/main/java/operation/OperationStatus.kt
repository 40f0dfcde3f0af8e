package operation

/** The OperationStatus values that its callers name, in the order of their names. */
enum class OperationStatus {
    Paused,
    Running,
}
