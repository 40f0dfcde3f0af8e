/*
 * Lets a string field accept any JSON primitive on reading: strings pass through, while numbers,
 * booleans and null become their JSON text.
 */
package provisioning.ecp

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonTransformingSerializer
import kotlinx.serialization.json.jsonPrimitive

object JsonElementNormalizer : JsonTransformingSerializer<String>(String.serializer()) {
    /**
     * For example the number 42 becomes the string "42" and JSON null becomes "null"; encoding is
     * left unchanged.
     */
    override fun transformDeserialize(element: JsonElement): JsonElement =
        when {
            // Non-string values are turned into their textual form.
            element !is JsonPrimitive || !element.jsonPrimitive.isString ->
                JsonPrimitive(element.jsonPrimitive.toString())
            else -> element
        }
}
