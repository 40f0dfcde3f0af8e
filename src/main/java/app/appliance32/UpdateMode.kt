package app.appliance32

import app.payments.ops.ProgramStateMapper
import j9.Event
import wellbeing.AirMode

/**
 * Event carrying the air mode to apply to one appliance.
 */
data class UpdateMode(
    val applianceId: String,
    val mode: AirMode,
    val progress: ProgramStateMapper
) : Event()
