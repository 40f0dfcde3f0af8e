/*
 * Converts between a JSON object of option values and a Kotlin map. It walks the JSON tree by
 * hand, so each value keeps its own type instead of being forced to text. Reading drops nulls at
 * every depth, and any input other than an object becomes an empty map. Writing turns values back
 * into JSON elements by their runtime type. Outside JSON both directions use a plain text-to-text
 * map, so written values become their toString text and reading gives only text.
 */
package app.resource

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.MapSerializer as MapOfSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.longOrNull

/**
 * The options of a cycle (`CycleDetails.options`): a JSON object of option names to their values,
 * read into a map of text to plain values (text, whole number, decimal, true/false, a list or a
 * nested map of them). [kind] is the child-serializer kind of [MapSerializer] (6: a map); outside
 * JSON the values go as text.
 */
class OptionsMapSerializer(private val kind: Int) : KSerializer<Map<String, Any>> {

    private val textMap = MapOfSerializer(String.serializer(), String.serializer())

    /**
     * The descriptor is that of a text map even for JSON, where typed and nested values pass
     * through the element tree instead.
     */
    override val descriptor: SerialDescriptor = textMap.descriptor

    override fun deserialize(decoder: Decoder): Map<String, Any> {
        if (decoder is JsonDecoder) {
            val element = decoder.decodeJsonElement()
            // A top-level array, primitive or null gives an empty map rather than failing.
            if (element !is JsonObject) return emptyMap()
            return readObject(element)
        }
        return decoder.decodeSerializableValue(textMap)
    }

    override fun serialize(encoder: Encoder, value: Map<String, Any>) {
        if (encoder is JsonEncoder) {
            // The values are converted one by one, so a nested map or list becomes a nested JSON
            // object or array.
            encoder.encodeJsonElement(JsonObject(value.mapValues { toElement(it.value) }))
        } else {
            encoder.encodeSerializableValue(textMap, value.mapValues { it.value.toString() })
        }
    }

    /**
     * Keys whose values read as null are left out, so {"a":null,"b":1} gives {b=1}.
     */
    private fun readObject(element: JsonObject): Map<String, Any> =
        element.entries.mapNotNull { (key, item) -> readValue(item)?.let { key to it } }.toMap()

    private fun readValue(element: JsonElement): Any? = when (element) {
        is JsonNull -> null
        is JsonPrimitive -> when {
            // Quoted values stay text even when numeric ("5" stays "5"). Unquoted values try a
            // boolean first, then a whole number. A whole number is narrowed to Int when it fits:
            // 5 gives Int 5, while 3000000000 stays Long. Next comes a decimal (2.5), and anything
            // else falls back to the raw content.
            element.isString -> element.content
            else -> element.booleanOrNull ?: element.longOrNull?.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it }
                ?: element.doubleOrNull ?: element.content
        }
        is JsonArray -> element.mapNotNull { readValue(it) }
        is JsonObject -> readObject(element)
    }

    /**
     * Types not listed here, such as enums, are written as their toString text.
     */
    private fun toElement(value: Any?): JsonElement = when (value) {
        null -> JsonNull
        is JsonElement -> value
        is Boolean -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { it.key.toString() to toElement(it.value) })
        is Iterable<*> -> JsonArray(value.map { toElement(it) })
        else -> JsonPrimitive(value.toString())
    }

    override fun toString(): String = "OptionsMapSerializer($kind)"
}
