/*
 * Optional appliance id and optional details, both null when absent.
 */
package care.velribex.dto

import kotlinx.serialization.Serializable

@Serializable
data class LMFavoriteSuggestionDto(
    val applianceId: String? = null,

    val details: LMDetailsObject? = null,
)
