/*
 * Serializable delete-map request; @Required makes decoding fail when mapCommand is absent,
 * despite its default.
 */
package app.floorplan

import app.appliance17.SerializerMarker
import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
data class DeleteMapCommand(
    @Required val mapCommand: String = "deleteMap",
    val mapId: Int,
    val type: Int
) : SerializerMarker
