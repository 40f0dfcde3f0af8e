package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper
import wellbeing.ApplianceMode2

/**
 * Event carrying the fan speed mode to set on one appliance, and its progress mapper.
 */
data class UpdateModeAction(
    val applianceId: String,
    val mode: ApplianceMode2,
    val progress: ProgramStateMapper
) : Event()
