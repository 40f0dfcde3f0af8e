/*
 * Command naming just an appliance id, with no other payload.
 */
package app.appliance32

data class SetHasUsedDryMode(
    override val applianceId: String
) : ApplianceIdCommand()
