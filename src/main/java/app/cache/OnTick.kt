/*
 * Timer event for an appliance; a timerMinutes of -1 is emitted when a timer ends or is cancelled.
 */
package app.cache

data class OnTick(val applianceId: String, val timerMinutes: Int)
