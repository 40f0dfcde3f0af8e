/*
 * Immutable value holding a nullable id and a nullable local start date-time.
 */
package app.cleaning3

import kotlinx.datetime.LocalDateTime as DateTimeValue

data class LiveAltaRoMidas(
    @JvmField val id: String?,
    @JvmField val startTime: DateTimeValue?
)
