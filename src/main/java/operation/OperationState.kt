package operation

/** The state of an appliance's operation: its [status] and whether it is active. */
interface OperationState {
    val status: OperationStatus

    fun isActive(): Boolean
}
