package app.json

import app.connectivity2.TrackingDispatcher
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Flattens nested JSON objects into flat key/value pairs.
 *
 * Arrays are written with `toString()`, nested objects are flattened recursively
 * and primitives contribute their content.
 */
class JsonFlattener(val source: TrackingDispatcher) {

    /**
     * flatten funnels the list through toMap, so on a duplicate key the last pair wins.
     */
    companion object {

        /** Recursively flattens a [JsonObject] node. */
        fun flattenNode(node: JsonObject): List<Pair<String, String?>> {
            // Nested keys are not prefixed with the parent key, so a child key can collide with a
            // sibling at another depth. Keys come out in iteration order and the result keeps
            // duplicates.
            return node.flatMap { (key, value) ->
                when (value) {
                    is JsonArray -> listOf(key to value.toString())
                    is JsonObject -> flattenNode(value)
                    // A JSON null drops the key entirely rather than mapping it to a null value.
                    JsonNull -> emptyList()
                    is JsonPrimitive -> listOf(key to value.content)
                }
            }
        }

        /** Flattens a [JsonElement] object map into a String-keyed String map. */
        fun flatten(map: Map<String, JsonElement>): Map<String, String?> =
            map.entries.flatMap { (key, value) ->
                when (value) {
                    is JsonArray -> listOf(key to value.toString())
                    is JsonObject -> flattenNode(value)
                    // A JSON null is omitted here too, so callers see a missing key, never a null
                    // value.
                    JsonNull -> emptyList()
                    is JsonPrimitive -> listOf(key to value.content)
                }
            }.toMap()
    }


}
