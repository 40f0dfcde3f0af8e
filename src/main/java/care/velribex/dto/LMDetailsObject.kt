/*
 * Holds one required map of user selections whose values may be null. LMDetailsObjectSerializer
 * reads its serializer from childSerializers index 0.
 */
package care.velribex.dto

import app.resource.MapSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class LMDetailsObject(
    val userSelections: Map<String, String?>,
) {
    companion object {
        val childSerializers: Array<KSerializer<*>> = arrayOf(
            MapSerializer(6)
        )
    }
}
