/*
 * Event pairing an appliance id with a vertical swing on/off state and a progress mapper.
 */
package app.appliance32

import app.payments.ops.ProgramStateMapper
import app.events.Event
import wellbeing.OnOffState

data class UpdateVerticalSwing(val applianceId: String, val verticalSwing: OnOffState, val progress: ProgramStateMapper) : Event()
