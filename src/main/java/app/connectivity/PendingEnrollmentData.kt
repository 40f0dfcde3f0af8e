package app.connectivity

import app.time.codec.DateTimeValue
import kotlinx.serialization.Serializable

/**
 * Serialized by the custom serializer; all three fields are required when reading.
 */
@Serializable(with = PendingEnrollmentDataSerializer::class)
data class PendingEnrollmentData(
    val applianceId: String,
    val defaultName: String,
    val createdAt: DateTimeValue,
)
