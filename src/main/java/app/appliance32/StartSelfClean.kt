/*
 * Command that starts self cleaning on the appliance with this id.
 */
package app.appliance32

data class StartSelfClean(val applianceId: String)
    : ApplianceCommand()
