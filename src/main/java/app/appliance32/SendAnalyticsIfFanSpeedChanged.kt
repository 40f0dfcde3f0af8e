/*
 * Declares a command that carries only an appliance id.
 */
package app.appliance32

data class SendAnalyticsIfFanSpeedChanged(override val applianceId: String) : ApplianceIdCommand()
