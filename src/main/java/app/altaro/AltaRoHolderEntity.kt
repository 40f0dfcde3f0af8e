/*
 * Wraps one nested session entity together with an id, a session number, a time stamp and two
 * cleaned-area values, all nullable and null by default. AltaRoHolderEntitySerializer defines how
 * these are encoded, with the session nested under the altaRo key.
 */
package app.altaro

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.datetime.LocalDateTime as DateTimeValue
import wellbeing2.WellbeingRvcHistorySessionEntity as AltaRo

@Serializable(with = AltaRoHolderEntitySerializer::class)
data class AltaRoHolderEntity(

    @SerialName("id")
    val id: String? = null,

    @SerialName("sessionId")
    val sessionId: Int? = null,

    @SerialName("timeStamp")
    val timeStamp: DateTimeValue? = null,

    @SerialName("cleanedArea")
    val cleanedArea: Double? = null,

    @SerialName("totalLifetimeCleanedArea")
    val totalLifetimeCleanedArea: Double? = null,

    @SerialName("altaRo")
    val altaRo: AltaRo? = null,
) {
    companion object
}
