/*
 * Serializable pollen risk levels as strings, read from the grass_pollen, tree_pollen and
 * weed_pollen serial keys.
 */
package app.flags

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ixretra.oneapp.wellbeing.pollen.Risk")
internal data class Risk(
    @SerialName("grass_pollen") val grass: String,
    @SerialName("tree_pollen") val tree: String,
    @SerialName("weed_pollen") val weed: String
) {
    companion object
}
