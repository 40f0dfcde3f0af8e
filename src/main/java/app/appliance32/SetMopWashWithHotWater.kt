/*
 * Command holding an appliance id and an isAuto flag for hot-water mop washing.
 */
package app.appliance32

data class SetMopWashWithHotWater(
    val applianceId: String,
    val isAuto: Boolean,
) : ApplianceCommand()
