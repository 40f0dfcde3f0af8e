package app.niu

import app.ocp.OcpNiuEventType

/**
 * The answer to a provisioning call ([app.ocp.CallType]), kept with the call in the setup state.
 */
interface OcpResponse {
    /** Whether the call succeeded; error answers report [OcpNiuEventType.ERROR]. */
    val status: OcpNiuEventType

    /** The answer as written to the setup log; answers holding secrets mask them here. */
    fun toLogString(): String = toString()

    /** Whether the call may be sent again after this answer. */
    fun isRetryable(): Boolean = false
}
