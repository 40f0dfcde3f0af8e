/*
 * Event carrying a single non-null RecallStatus value.
 */
package app.appliance32

import wellbeing.RecallStatus
import app.events.Event

data class RecalledAirPurifier(val recalledType: RecallStatus) : Event()
