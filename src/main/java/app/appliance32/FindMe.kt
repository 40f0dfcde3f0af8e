/*
 * Command value holding just the appliance id it targets.
 */
package app.appliance32

data class FindMe(val applianceId: String) : ApplianceCommand()
