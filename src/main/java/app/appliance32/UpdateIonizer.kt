/*
 * Event carrying an appliance id, the ionizer Boolean and a ProgramStateMapper progress value.
 */
package app.appliance32

import app.events.Event
import app.payments.ops.ProgramStateMapper

data class UpdateIonizer(
    val applianceId: String,
    val ionizer: Boolean,
    val progress: ProgramStateMapper
) : Event()
