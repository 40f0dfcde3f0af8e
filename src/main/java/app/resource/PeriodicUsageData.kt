/*
 * Serializable period usage: cycle data with optional energy and water data.
 */
package app.resource

import kotlinx.serialization.Serializable

@Serializable
data class PeriodicUsageData(
    val cycles: CycleData?,
    val energyData: ResourceData?,
    val waterData: ResourceData?
)
