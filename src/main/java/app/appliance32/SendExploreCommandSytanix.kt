/*
 * Data command that carries only the id of its target appliance.
 */
package app.appliance32

data class SendExploreCommandSytanix(val applianceId: String): ApplianceCommand()
