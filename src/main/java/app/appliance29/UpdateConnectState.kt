/*
 * Loggable setup-listener action recording a new connect state for one appliance; its single log
 * event names the state and identifier, and its description is empty.
 */
package app.appliance29

import app.event.LoggableAction
import app.ocp.OcpNiuEventType
import app.result2.LogEvent
import app.setup2.SetupListener

data class UpdateConnectState(val applianceIdentifier: String, val connectState: OcpNiuEventType) :
    Action(), LoggableAction, SetupListener {
    override val description: String
        get() = ""

    override fun getEvents(): List<LogEvent> {
        return listOf(
            LogEvent("Connection state updated to $connectState for $applianceIdentifier"),
        )
    }
}
