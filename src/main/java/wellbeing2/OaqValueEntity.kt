/*
 * Serializable float reading paired with a local date-time, encoded through
 * LocalDateTimeSerializer.
 */
package wellbeing2

import app.codec.LocalDateTimeSerializer
import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.Serializable

@Serializable
public data class OaqValueEntity(
    @Serializable(with = LocalDateTimeSerializer::class) val timestamp: DateTimeValue,
    val value: Float
)
