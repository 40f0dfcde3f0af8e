package app.ocp

/**
 * One provisioning call of an appliance being set up: its [callType], the state it reported
 * ([eventType]) and its [result] once answered (null while it runs).
 */
data class OcpCall(
    val callType: CallType,
    val eventType: OcpNiuEventType? = null,
    val result: Any? = null,
)

/** The provisioning calls made to an appliance being set up, oldest first. */
data class OcpCallHistory(val calls: List<OcpCall> = emptyList()) {
    /** The latest call of kind [callType]; null where none was made. */
    fun latestCall(callType: CallType): OcpCall? = calls.lastOrNull { it.callType == callType }
}
