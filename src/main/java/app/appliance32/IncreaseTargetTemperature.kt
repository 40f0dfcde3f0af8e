/*
 * Command carrying an appliance id and a target-temperature delta.
 */
package app.appliance32

data class IncreaseTargetTemperature(override val applianceId: String, val delta: Int) : ApplianceIdCommand()
