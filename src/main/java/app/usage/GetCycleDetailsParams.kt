/*
 * Bundles a cycle id, an appliance model and an optional month string into one parameter object.
 */
package app.usage

import app.appliance13.ApplianceModel

data class GetCycleDetailsParams(
    val cycleId: String,
    val appliance: ApplianceModel,
    val month: String?,
)
