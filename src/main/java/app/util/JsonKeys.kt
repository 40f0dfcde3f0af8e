package app.util

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject

/** Whether [key] is a key of this object or of any object nested in it (through objects and arrays). */
fun JsonObject.containsKeyDeep(key: String): Boolean =
    containsKey(key) || values.any { it.containsKeyDeep(key) }

private fun JsonElement.containsKeyDeep(key: String): Boolean = when (this) {
    is JsonObject -> containsKeyDeep(key)
    is JsonArray -> any { it.containsKeyDeep(key) }
    else -> false
}
