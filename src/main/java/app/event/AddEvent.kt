/*
 * State update wrapping one log event; toString prints it as Add.
 */
package app.event

import app.result2.LogEvent

data class AddEvent(val event: LogEvent) : ApplianceStateUpdate() {
    override fun toString(): String = "Add(event=$event)"
}
