/*
 * Serializable monthly value with its resource type, read through ResourceTypeSerializer.
 */
@file:UseSerializers(ResourceTypeSerializer::class)

package app.resource

import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
data class MonthlySummaryItem(
    val value: Double?,
    val resourceType: ResourceType?
)
