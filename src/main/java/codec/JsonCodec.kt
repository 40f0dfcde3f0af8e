package codec

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/**
 * The app's JSON codec as one shared [instance], under the name the hood state mapper and the
 * hood manager use: the same reading and writing as [app.serialization.JsonCodec] (unknown fields
 * skipped, null properties left out of written text), and its [json] for decoding JSON elements.
 */
class JsonCodec private constructor(private val codec: app.serialization.JsonCodec) {

    /** The kotlinx.serialization Json the codec reads and writes with. */
    val json: Json get() = codec.json

    /** Decodes [text] with [deserializer]; malformed text throws a SerializationException. */
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T =
        codec.decode(text, deserializer)

    /** Encodes [value] with [serializer]. */
    fun <T> encode(value: T, serializer: SerializationStrategy<T>): String =
        codec.encode(value, serializer)

    companion object {
        /** The one codec the app shares, made on first use. */
        val instance: JsonCodec by lazy { JsonCodec(app.serialization.JsonCodec()) }
    }
}
