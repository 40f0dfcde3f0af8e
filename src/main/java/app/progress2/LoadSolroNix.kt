/*
 * Event carrying an appliance id and a capabilities flag that defaults to false.
 */
package app.progress2

import app.events.Event

data class LoadSolroNix(
    val applianceId: String,
    val withCapabilities: Boolean = false
) : Event()
