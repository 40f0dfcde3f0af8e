/*
 * Event that carries only the id of the appliance it targets.
 */
package appliance.query

import app.events.Event

data class LoadRvcI9HistoryData(
    val applianceId: String
): Event()
