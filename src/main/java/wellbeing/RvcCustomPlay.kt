/*
 * Serializable pairing of an optional persistent map id with its zone entries.
 */
package wellbeing

import kotlinx.serialization.Serializable

@Serializable
data class RvcCustomPlay(
    val persistentMapId: String?,
    val zones: List<RvcCustomPlayZone>
)
