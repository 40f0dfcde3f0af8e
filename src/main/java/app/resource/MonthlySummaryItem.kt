package app.resource

import kotlinx.serialization.Serializable

/**
 * Both fields are nullable, so a summary item may arrive without a value or type.
 */
@Serializable
data class MonthlySummaryItem(
    val value: Double?,
    val resourceType: ResourceType?
)
