package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper
import wellbeing.AirMode

/**
 * Event carrying the air mode to set on one appliance, and its progress mapper.
 */
data class UpdateAirMode(
    val applianceId: String,
    val mode: AirMode,
    val progress: ProgramStateMapper
) : Event()
