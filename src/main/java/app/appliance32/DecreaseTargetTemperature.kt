/*
 * Command value naming an appliance and an integer delta for its target temperature.
 */
package app.appliance32

data class DecreaseTargetTemperature(
    override val applianceId: String,
    val delta: Int,
) : ApplianceIdCommand()
