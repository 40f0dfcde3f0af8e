/*
 * Command that turns do-not-disturb mode on or off for the appliance with this id.
 */
package app.appliance32

data class SetDndMode(
    val applianceId: String,
    val isEnabled: Boolean,
) : ApplianceCommand()
