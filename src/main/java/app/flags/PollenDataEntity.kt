/*
 * Serializable record of one appliance's pollen switch and its separate tree, grass and weed
 * flags, under a fixed serial name.
 */
package app.flags

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.pollen.PollenDataEntity")
internal data class PollenDataEntity(
    val applianceId: String,
    val isEnabled: Boolean,
    val tree: Boolean,
    val grass: Boolean,
    val weed: Boolean
) {
    companion object
}
