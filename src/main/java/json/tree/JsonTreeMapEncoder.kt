/*
 * Builds a `JsonObject` from map entries that arrive as alternating key and value elements.
 * `expectingKey` flips on each `putElement`, and `tag` carries the key to the next call.
 */
package json.tree

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitive

internal class JsonTreeMapEncoder(json: Json, nodeConsumer: (JsonElement) -> Unit, mode: Int) :
    JsonTreeEncoder(json, nodeConsumer, mode) {

    private lateinit var tag: String
    private var expectingKey: Boolean = true

    /**
     * Returns a fresh `JsonObject` built from the current map.
     */
    override fun getCurrent(): JsonElement = JsonObject(map)

    override fun putElement(key: String, element: JsonElement) {
        // Keys must be primitives; an object or array key throws with that kind's descriptor. The
        // primitive content becomes the tag, so the number 1 is stored as "1".
        if (expectingKey) {
            // writing the key
            if (element !is JsonPrimitive) throw InvalidKeyKindException(
                when (element) {
                    is JsonObject -> JsonObjectSerializer.descriptor
                    is JsonArray -> JsonArraySerializer.descriptor
                    else -> throw NoWhenBranchMatchedException()
                }
            )
            tag = element.content
            expectingKey = false
        } else {
            // writing the value
            map[tag] = element
            expectingKey = true
        }
    }
}
