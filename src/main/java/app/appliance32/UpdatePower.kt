/*
 * Event asking for a run state change on an appliance, with a callback that reports progress.
 */
package app.appliance32

import app.events.Event
import wellbeing.RunState2

data class UpdatePower(
    val applianceId: String,
    val power: RunState2,
    val progress: (Boolean) -> Unit,
) : Event()
