/*
 * Serializable wrapper around an optional cycle list; an absent cycles key decodes as null.
 */
package app.resource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.care.appliance.usageAdvisor.domain.entities.CareMonthHistoryResponse")
data class CareMonthHistoryResponse(val cycles: List<app.resource.CycleDetails>? = null)
