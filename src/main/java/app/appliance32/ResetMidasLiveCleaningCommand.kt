/*
 * Command that carries only the id of the appliance it targets.
 */
package app.appliance32

data class ResetMidasLiveCleaningCommand(val applianceId: String) : ApplianceCommand()
