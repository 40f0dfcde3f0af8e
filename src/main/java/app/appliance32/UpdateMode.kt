/*
 * Event changing an appliance's air mode, carrying a ProgramStateMapper as progress.
 */
package app.appliance32

import app.payments.ops.ProgramStateMapper
import app.events.Event
import wellbeing.AirMode

data class UpdateMode(
    val applianceId: String,
    val mode: AirMode,
    val progress: ProgramStateMapper
) : Event()
