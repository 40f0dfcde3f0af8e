/*
 * Command that carries only an appliance id, as an ApplianceIdCommand.
 */
package app.appliance32

data class SendAnalyticsIfModeChanged(
    override val applianceId: String
) : ApplianceIdCommand()
