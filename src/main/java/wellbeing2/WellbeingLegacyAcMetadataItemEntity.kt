/*
 * Holds one legacy metadata item: the JSON "timestamp" read into a LocalDateTime through
 * LocalDateTimeSerializer, or null when absent.
 */
package wellbeing2

import kotlinx.datetime.LocalDateTime as DateTimeValue
import app.codec.LocalDateTimeSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WellbeingLegacyAcMetadataItemEntity(
    @SerialName("timestamp")
    @Serializable(with = LocalDateTimeSerializer::class)
    val lastUpdated: DateTimeValue? = null,
)
