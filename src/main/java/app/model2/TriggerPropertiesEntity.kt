/*
 * Optional trigger settings, each defaulting to null, converted to and from serial form by
 * TriggerPropertiesEntitySerializer.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable(with = TriggerPropertiesEntitySerializer::class)
data class TriggerPropertiesEntity(
    val placeId: String? = null,
    val radius: Int? = null,
    val type: String? = null,
    val cronSchedule: String? = null,
    val timeZone: String? = null
)
