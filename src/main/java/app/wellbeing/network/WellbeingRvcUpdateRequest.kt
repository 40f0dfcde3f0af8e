/*
 * Holds update fields that all default to null, so a caller can set only the fields it changes,
 * and the plugin-generated serializer converts it.
 */
package app.wellbeing.network

import kotlinx.serialization.Serializable

@Serializable
data class WellbeingRvcUpdateRequest(
    val language: String? = null,
    val mute: Boolean? = null,
    val powerMode: Int? = null,
    val ecoMode: Boolean? = null,
    val voiceVolume: Int? = null,
    val soundPackFile: String? = null
) {
    companion object
}
