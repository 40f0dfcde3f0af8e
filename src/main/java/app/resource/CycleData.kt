/*
 * Serializable cycle totals and per-period entries; the fields are nullable but have no defaults,
 * so default Json decoding requires every key.
 */
package app.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.usageAdvisor.domain.entities.CycleData")
data class CycleData(
    val totalCycles: Int?,
    val totalEcoCycles: Int?,
    val perPeriod: List<app.resource.CycleEntry>?
)
