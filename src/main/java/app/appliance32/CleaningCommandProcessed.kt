/*
 * Command value holding just an appliance id; equality compares that id.
 */
package app.appliance32

data class CleaningCommandProcessed(val applianceId: String) : ApplianceCommand()
