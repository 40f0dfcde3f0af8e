/*
 * Records an appliance awaiting enrollment, with its default name and creation time, and uses a
 * hand-written serializer.
 */
package app.connectivity

import kotlinx.datetime.LocalDateTime as DateTimeValue
import kotlinx.serialization.Serializable

@Serializable(with = PendingEnrollmentDataSerializer::class)
data class PendingEnrollmentData(
    val applianceId: String,
    val defaultName: String,
    val createdAt: DateTimeValue,
)
