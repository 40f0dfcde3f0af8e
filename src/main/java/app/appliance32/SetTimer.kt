/*
 * Event carrying an appliance id, a minute count and a progress callback.
 */
package app.appliance32

import app.events.Event

data class SetTimer(
    val applianceId: String,
    val minutes: Long,
    val progress: (Boolean) -> Unit
) : Event()
