/*
 * Appliance state holding a single identifier string, as an ApplianceState2 subtype.
 */
package app.setup2

data class FinishProvisioning(
    val applianceIdentifier: String,
) : ApplianceState2()
