/*
 * Action carrying an updatable appliance; as a loggable action it reports one log event naming the
 * appliance by its display name, with an empty description.
 */
package app.appliance29

import app.event.LoggableAction
import app.result2.LogEvent
import app.updatable.ApplianceDisconnect

data class AddAppliance(val appliance: ApplianceDisconnect) : ItemAction(), LoggableAction {
    override val description: String
        get() = ""

    override fun getEvents(): List<LogEvent> {
        return listOf(
            LogEvent("Updatable appliance added: ${appliance.displayName()}"),
        )
    }

    override fun toString(): String = "Add(appliance=$appliance)"
}
