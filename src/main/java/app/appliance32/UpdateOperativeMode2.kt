package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper
import wellbeing.OnOffState

/**
 * Event carrying the operative mode switched on or off for one appliance and its progress mapper:
 * [UpdateOperativeMode] in the shape the dehumidifier's setting callbacks dispatch it.
 */
data class UpdateOperativeMode2(
    val applianceId: String,
    val operativeMode: OnOffState,
    val progress: ProgramStateMapper
) : Event()
