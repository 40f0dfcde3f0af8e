/*
 * Command carrying an appliance id and whether mop washing is automatic.
 */
package app.appliance32

data class SetAutoMopWash(
    val applianceId: String,
    val isAuto: Boolean
) : ApplianceCommand()
