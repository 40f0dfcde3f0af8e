/*
 * Command holding only the appliance id, with no further fields.
 */
package app.appliance32

data class SetHasUsedHeatMode(
    override val applianceId: String
) : ApplianceIdCommand()
