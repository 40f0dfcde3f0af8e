/*
 * Timeline command with a progress flag, emitted with false by TimelineUpdateCoroutine.
 */
package app.appliance32

internal data class UpdateTimeline(val applianceId: String, val progress: Boolean) : ApplianceCommand()
