/*
 * Command carrying an appliance id and whether carpet boost is on.
 */
package app.appliance32

data class SetCarpetBoost(
    val applianceId: String,
    val shouldBoost: Boolean
) : ApplianceCommand()
