/*
 * Event carrying an appliance id, a ConnectionStatus for the display light and a
 * ProgramStateMapper progress value.
 */
package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper
import wellbeing.ConnectionStatus

data class UpdateDisplayLight(
    val applianceId: String,
    val displayLight: ConnectionStatus,
    val progress: ProgramStateMapper
) : Event()
