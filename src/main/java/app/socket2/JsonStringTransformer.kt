/*
 * Lets a String field accept any JSON value by rewriting the element before the plain string
 * serializer reads it.
 */
package app.socket2

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

// Reads any JSON value as a string: primitives by content, objects and arrays as their JSON text
object JsonStringTransformer: JsonTransformingSerializer<String>(String.serializer()) {

    override fun transformDeserialize(element: JsonElement): JsonElement {
        // Primitives keep only their unquoted content, so 5 and "5" both become "5", and JSON null
        // becomes "null". Objects and arrays become their compact JSON text, so {"a":1} is read as
        // the string {"a":1}.
        return when (element) {
            is JsonPrimitive -> element.jsonPrimitive.content.let { JsonPrimitive(it) }
            is JsonObject -> element.jsonObject.toString().let { JsonPrimitive(it) }
            is JsonArray -> element.jsonArray.toString().let { JsonPrimitive(it) }
            else -> JsonPrimitive("")
        }
    }
}
