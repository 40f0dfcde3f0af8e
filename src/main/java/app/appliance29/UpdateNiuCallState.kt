/*
 * Loggable setup-listener action recording a state change of one NIU call type for an appliance,
 * optionally with the response, an update flag and request details; getEvents turns it into one
 * highlighted log event.
 */
package app.appliance29

import app.event.LoggableAction
import app.niu.OcpResponse
import app.ocp.CallType
import app.ocp.OcpNiuEventType
import app.result2.HighlightValue
import app.result2.LogEvent
import app.setup2.SetupListener

data class UpdateNiuCallState(val applianceIdentifier: String, val niuCallType: CallType, val callState: OcpNiuEventType,
    val responseData: OcpResponse? = null,
    val needsUpdate: Boolean = false,
    val requestDetails: String? = null,
) : Action(), LoggableAction, SetupListener {
    override val description: String
        get() = ""

    override fun getEvents(): List<LogEvent> {
        val message = responseData?.let {
            "Update NIU Call, $niuCallType updated to $callState and ${it.toLogString()}"
        } ?: run {
            "Update NIU Call, $niuCallType updated to $callState"
        }
        // Only ERROR and CONNECTED_TO_WIFI_ERROR highlight as error; every other state, including
        // any intermediate one, is marked SUCCESS.
        return listOf(
            LogEvent(message = message, highlightAs = if (callState == OcpNiuEventType.ERROR || callState == OcpNiuEventType.CONNECTED_TO_WIFI_ERROR) HighlightValue.ERROR else HighlightValue.SUCCESS),
        )
    }
}
