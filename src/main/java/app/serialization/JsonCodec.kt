package app.serialization

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/**
 * Reads and writes the JSON bodies of the app's HTTP calls (error bodies and the like) with
 * kotlinx.serialization. As for the HTTP clients' own JSON, unknown fields are skipped and null
 * properties are left out of written text.
 */
class JsonCodec(
    val json: Json = Json {
        ignoreUnknownKeys = true
        explicitNulls = false
    },
) {
    /** Decodes [text] with [deserializer]; malformed text throws a SerializationException. */
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T =
        json.decodeFromString(deserializer, text)

    /** Encodes [value] with [serializer]. */
    fun <T> encode(value: T, serializer: SerializationStrategy<T>): String =
        json.encodeToString(serializer, value)
}
