/*
 * Setup task holding a name that it can log.
 */
package app.setup2

import app.event.Loggable
import app.result2.LogEvent

data class SaveApplianceName(
    val name: String
): SetupTask(), Loggable {

    override fun state(): String {
        // A name of length zero gives "Empty", while a name of one space gives "Not empty".
        return if (name.length > 0) "Not empty" else "Empty"
    }

    /**
     * Only the state text goes into the log, never the name itself.
     */
    override fun logEvents(): List<LogEvent> {
        return listOf(
            LogEvent("Appliance named: " + state())
        )
    }
}
