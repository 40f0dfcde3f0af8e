/*
 * Event pairing an appliance id with a UI lock display state and a progress mapper.
 */
package app.appliance32

import app.payments.ops.ProgramStateMapper
import app.events.Event
import wellbeing.DisplayState

data class UpdateUiLockMode2(val applianceId: String, val uiLockMode: DisplayState, val progress: ProgramStateMapper) : Event()
