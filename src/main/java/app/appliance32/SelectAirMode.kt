package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper
import wellbeing.AirMode

/**
 * Event carrying the air mode picked by its wire name for one appliance (read with the mode
 * parser's fallback), and its progress mapper.
 */
data class SelectAirMode(
    val applianceId: String,
    val mode: AirMode,
    val progress: ProgramStateMapper
) : Event()
