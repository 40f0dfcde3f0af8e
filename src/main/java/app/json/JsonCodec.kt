package app.json

import kotlinx.serialization.DeserializationStrategy

/**
 * The app's shared JSON reader for bundled assets and stored bodies, reading as
 * [app.serialization.JsonCodec] does (unknown fields are skipped).
 */
object JsonCodec {
    private val codec = app.serialization.JsonCodec()

    /** Decodes [text] with [deserializer]; malformed text throws a SerializationException. */
    fun <T> decode(text: String, deserializer: DeserializationStrategy<T>): T = codec.decode(text, deserializer)
}
