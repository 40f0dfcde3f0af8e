/*
 * Holds an optional property name and an optional string map. CommandSerializer takes the map
 * serializer from index 1 of childSerializers, and index 0 stays null.
 */
package care.velribex.dto

import app.resource.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class Command(
    val property: String? = null,
    val value: Map<String, String>? = null
) {
    companion object {
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            MapSerializer(6)
        )
    }
}
