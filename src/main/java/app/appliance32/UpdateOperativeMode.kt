/*
 * Event asking for a new air mode on an appliance, with a callback that reports progress.
 */
package app.appliance32

import app.events.Event
import wellbeing.AirMode

data class UpdateOperativeMode(
    val applianceId: String,
    val operativeMode: AirMode,
    val progress: (Boolean) -> Unit,
) : Event()
