/*
 * Serializable data pairing an optional id with an optional start time.
 */
package app.altaro

import kotlinx.datetime.LocalDateTime as B_2
import kotlinx.serialization.Serializable

@Serializable
data class LiveAltaRoMidasEntity(
    val id: String? = null,
    val startTime: B_2? = null
)
