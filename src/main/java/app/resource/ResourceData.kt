/*
 * Serializable total with per-period entries; both are nullable with no defaults, unlike
 * CareMonthHistoryResponse.
 */
package app.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.usageAdvisor.domain.entities.ResourceData")
data class ResourceData(
    val total: Float?,
    val perPeriod: List<app.resource.ResourceEntry>?
)
