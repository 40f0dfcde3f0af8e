/*
 * Serializable pair of a zone id string and an integer power mode, both optional.
 */
package app.meltezo

import kotlinx.serialization.Serializable

@Serializable
data class Zone(
    val goZoneId: String? = null,
    val powerMode: Int? = null
) {
    companion object
}
