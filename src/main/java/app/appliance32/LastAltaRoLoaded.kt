/*
 * Command carrying only the applianceId of the appliance concerned.
 */
package app.appliance32

internal data class LastAltaRoLoaded(val applianceId: String) : ApplianceCommand()
