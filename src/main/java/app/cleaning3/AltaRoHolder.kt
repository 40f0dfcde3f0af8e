package app.cleaning3

import kotlinx.datetime.LocalDateTime as DateTimeValue

/**
 * sessionId is Int here but Long in AltaRo, so the two are not directly interchangeable.
 */
data class AltaRoHolder(
    val id: String?,
    val sessionId: Int?,
    @JvmField
    val timeStamp: DateTimeValue?,
    val cleanedArea: Double?,
    val totalLifetimeCleanedArea: Double?,
    val altaRo: AltaRo?,
)
