/*
 * Command value holding only the appliance id; TurnOffMopWashCoroutine handles it.
 */
package app.appliance32

data class TurnOffMopWash(val applianceId: String) : ApplianceCommand()
